package app.explorer.adapters;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.model.FileEntry;

public final class FolderClickListener implements View.OnClickListener {
    public final FolderAdapter adapter;
    public final FolderAdapter.FolderViewHolder holder;

    public FolderClickListener(FolderAdapter folderAdapter, FolderAdapter.FolderViewHolder folderViewHolder) {
        this.adapter = folderAdapter;
        this.holder = folderViewHolder;
    }

    /**
     * The item is looked up when the click happens, not when the row was bound. With no result
     * callback set, or on a row that has no adapter position, the click is ignored.
     */
    @Override
    public final void onClick(View view) {
        BaseMediaAdapter baseAdapter = this.adapter;
        ResultCallback callback = baseAdapter.resultCallback;
        if (callback != null && this.holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
            callback.onResult(true, (FileEntry) baseAdapter.items.get(this.holder.getAdapterPosition()));
        }
    }
}
