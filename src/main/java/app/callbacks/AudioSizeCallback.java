/*
 * Receives a loaded list of audio file groups and hands it, with the shared audioSize holder, to
 * an AudioSizeUpdater posted to the activity's UI thread, where the total is summed and shown.
 */
package app.callbacks;

import kotlin.jvm.internal.Intrinsics;
import com.example.fileexplorer.activity.MoreActivity;
import listeners.ListListener;
import refs.FileSizeRequest;

import java.util.List;

public final class AudioSizeCallback implements ListListener {
    public final MoreActivity activity;
    public final FileSizeRequest audioSize;

    @Override
    public final void onListLoaded(List list) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(audioSize, "$audioSize");
        activity.runOnUiThread(new AudioSizeUpdater(audioSize, list, activity));
    }

    public AudioSizeCallback(MoreActivity moreActivity, FileSizeRequest str) {
        activity = moreActivity;
        audioSize = str;
    }
}
