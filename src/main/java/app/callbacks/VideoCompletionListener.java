/*
 * When playback finishes, starts the activity's videoView again, so the clip repeats for as long
 * as this listener stays attached.
 */
package app.callbacks;

import android.media.MediaPlayer;
import android.widget.VideoView;

import kotlin.jvm.internal.Intrinsics;
import com.example.fileexplorer.R;
import com.example.fileexplorer.activity.VideoViewActivity;

/**
 * Must be the completion listener of the player behind videoView.
 */
public final class VideoCompletionListener implements MediaPlayer.OnCompletionListener {
    public final VideoViewActivity activity;

    public VideoCompletionListener(VideoViewActivity videoViewActivity) {
        this.activity = videoViewActivity;
    }

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        VideoViewActivity videoViewActivity = this.activity;
        int defaultIndex = VideoViewActivity.DEFAULT_INDEX;
        // The activity reference must not be null; otherwise this throws before touching the view.
        Intrinsics.checkNotNullParameter(videoViewActivity, "this$0");
        // Restart playback so the video loops
        ((VideoView) videoViewActivity.findViewById(R.id.videoView)).start();
    }
}
