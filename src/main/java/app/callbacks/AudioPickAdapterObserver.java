/*
 * Whenever the pick list's adapter reports a data change, posts a UiTask with mode 2 to the pick
 * screen's UI thread, so the reaction to the change runs there.
 */
package app.callbacks;

import androidx.recyclerview.widget.RecyclerView;

import tasks.UiTask;

import com.example.fileexplorer.activity.AudioPickActivity;

public final class AudioPickAdapterObserver extends RecyclerView.AdapterDataObserver {
    public final AudioPickActivity activity;

    public AudioPickAdapterObserver(AudioPickActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged() {
        activity.runOnUiThread(new UiTask(this, 2));
    }
}
