/*
 * Forwards a tap on a MediaFileAdapter row to its onItemClickListener, with the mediaList element
 * at the position captured when the listener was created.
 */
package app.explorer.adapters;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import listeners.OnItemClickListener;
import models.FileEntry2;

public final class MediaClickListener implements View.OnClickListener {
    public final MediaFileAdapter adapter;
    public final RecyclerView.ViewHolder holder;
    public final int position;

    public MediaClickListener(MediaFileAdapter adapter, RecyclerView.ViewHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        MediaFileAdapter adapter = this.adapter;
        RecyclerView.ViewHolder holder = this.holder;
        // The index is fixed when the row was bound and is not re-read at click time.
        int position = this.position;
        OnItemClickListener listener = adapter.onItemClickListener;
        Object item = adapter.mediaList.get(position);
        // The element is cast to FileEntry2, so a list holding other types throws
        // ClassCastException here.
        listener.onItemClick(holder, (FileEntry2) item);
    }
}
