package app.callbacks;

import androidx.recyclerview.widget.RecyclerView;

import com.example.fileexplorer.activity.NormalFilePickActivity;

/**
 * Told when the picker's list changes. What it ran on the UI thread (UiTask kind 1) is not in
 * the tree, so nothing is run.
 */
public final class FilePickDataObserver extends RecyclerView.AdapterDataObserver {
    public final NormalFilePickActivity activity;

    @Override
    public final void onChanged() {
    }

    public FilePickDataObserver(NormalFilePickActivity main) {
        super();
        this.activity = main;
    }
}
