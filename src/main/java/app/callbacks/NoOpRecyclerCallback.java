package app.callbacks;

import androidx.recyclerview.widget.RecyclerView;

import callback.OnItemClickCallback;

import model.MediaFile;

/**
 * Use where an OnItemClickCallback is required but taps need no action.
 */
public final class NoOpRecyclerCallback implements OnItemClickCallback {
    // Item clicks are ignored
    @Override
    public final void onItemClick(RecyclerView.b0_2 holder, MediaFile file) {
    }
}
