package app.callbacks;

import androidx.recyclerview.widget.RecyclerView;

import app.tasks.UiTask;

import com.example.fileexplorer.activity.AudioPickActivity;

public final class AudioPickAdapterObserver extends RecyclerView.g_2 {
    public final AudioPickActivity activity;

    public AudioPickAdapterObserver(AudioPickActivity activity) {
        this.activity = activity;
    }

    /**
     * Posts UiTask mode 2 to the activity's UI thread whenever this observer is notified.
     */
    @Override
    public final void a() {
        activity.runOnUiThread(new UiTask(this, 2));
    }
}
