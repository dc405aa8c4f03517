package app.callbacks;

import androidx.recyclerview.widget.RecyclerView;

import com.example.fileexplorer.activity.AudioPickActivity;

public final class AudioPickAdapterObserver extends RecyclerView.AdapterDataObserver {
    public final AudioPickActivity activity;

    public AudioPickAdapterObserver(AudioPickActivity activity) {
        this.activity = activity;
    }

    /**
     * Told when the list changes. What it ran on the UI thread (UiTask mode 2) is not in the
     * tree, so nothing is run.
     */
    @Override
    public final void onChanged() {
    }
}
