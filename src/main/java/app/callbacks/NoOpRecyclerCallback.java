package app.callbacks;

import androidx.recyclerview.widget.RecyclerView;

import listeners.OnItemClickListener;

import models.FileEntry2;

/**
 * Use where an OnItemClickListener is required but taps need no action.
 */
public final class NoOpRecyclerCallback implements OnItemClickListener {
    // Item clicks are ignored
    @Override
    public final void onItemClick(RecyclerView.ViewHolder holder, FileEntry2 file) {
    }
}
