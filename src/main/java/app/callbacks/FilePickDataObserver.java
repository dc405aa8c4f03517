/*
 * Passes a RecyclerView adapter's change notification on to the picker activity, wrapping itself
 * in a UiTask so the follow-up work runs on the UI thread.
 */
package app.callbacks;

import androidx.recyclerview.widget.RecyclerView;

import com.example.fileexplorer.activity.NormalFilePickActivity;
import tasks.UiTask;

/**
 * When onChanged() is called, posts UiTask(this, 1) to the activity's UI thread.
 */
public final class FilePickDataObserver extends RecyclerView.AdapterDataObserver {
    public final NormalFilePickActivity activity;

    @Override
    public final void onChanged() {
        activity.runOnUiThread(new UiTask(this, 1));
    }

    public FilePickDataObserver(NormalFilePickActivity main) {
        super();
        this.activity = main;
    }
}
