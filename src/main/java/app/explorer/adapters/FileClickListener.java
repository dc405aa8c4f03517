/*
 * Forwards a tap on a file row to the adapter's OnItemClickListener, as a new FileEntry2 built
 * from the item's path and name.
 */
package app.explorer.adapters;

import android.view.View;

import models.FileEntry2;

public final class FileClickListener implements View.OnClickListener {
    public final FileAdapter adapter;
    public final FileAdapter.FileViewHolder holder;

    public FileClickListener(FileAdapter adapter, FileAdapter.FileViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        // Read at click time; it is -1 (NO_POSITION) while the row is being removed or not yet
        // laid out, and such taps are dropped.
        int position = holder.getAdapterPosition();
        if (position < 0) {
            return;
        }
        // Only path and name come from the item; the other values are fixed at 0L, 0 and false.
        FileEntry2 item = new FileEntry2(adapter.items.get(position).path, adapter.items.get(position).name, 0L, 0, false);
        adapter.listener.onItemClick(holder, item);
    }
}
