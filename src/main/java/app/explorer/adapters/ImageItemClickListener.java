/*
 * Forwards a tap on an ImageGridAdapter cell to that adapter's onItemClick listener, as a
 * FileEntry2 built from the item's path and name.
 */
package app.explorer.adapters;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import models.FileEntry2;

public final class ImageItemClickListener implements View.OnClickListener {
    public final ImageGridAdapter adapter;
    public final int position;
    public final RecyclerView.ViewHolder holder;

    public ImageItemClickListener(ImageGridAdapter adapter, int position, RecyclerView.ViewHolder holder) {
        this.adapter = adapter;
        // Captured at bind time and used directly as the index into items, with no offset applied.
        this.position = position;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        ImageGridAdapter adapter = this.adapter;
        int position = this.position;
        RecyclerView.ViewHolder holder = this.holder;
        String path = adapter.items.get(position).path;
        String name = adapter.items.get(position).name;
        // Only path and name come from the item; the other values are fixed at 0L, 0 and false.
        FileEntry2 item = new FileEntry2(path, name, 0L, 0, false);
        adapter.onItemClick.onItemClick(holder, item);
    }
}
