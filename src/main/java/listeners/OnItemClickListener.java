/*
 * Callback for a tap on a list row, passing the row's view holder and its FileEntry2 item.
 */
package listeners;

import androidx.recyclerview.widget.RecyclerView;

import models.FileEntry2;

public interface OnItemClickListener {
    void onItemClick(RecyclerView.ViewHolder holder, FileEntry2 item);
}
