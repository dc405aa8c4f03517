package app.callbacks;

import com.bumptech.glide.manager.g_2;
import com.example.fileexplorer.activity.MoreActivity;
import listeners.ListListener;
import refs.FileSizeRequest;

import java.util.List;

/**
 * Hands the loaded audio groups to AudioSizeUpdater through runOnUiThread, because the updater
 * touches views.
 */
public final class AudioSizeCallback implements ListListener {
    public final MoreActivity activity;
    public final FileSizeRequest audioSize;

    @Override
    public final void onListLoaded(List list) {
        g_2.r(activity, "this$0");
        g_2.r(audioSize, "$audioSize");
        activity.runOnUiThread(new AudioSizeUpdater(audioSize, list, activity));
    }

    public AudioSizeCallback(MoreActivity moreActivity, FileSizeRequest str) {
        activity = moreActivity;
        audioSize = str;
    }
}
