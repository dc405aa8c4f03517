/*
 * Restarts a pager page's VideoView whenever its playback completes, so each clip loops.
 */
package app.explorer.adapters;

import android.media.MediaPlayer;

public final class VideoCompletionListener implements MediaPlayer.OnCompletionListener {
    public final VideoPagerAdapter.PagerViewHolder holder;

    public VideoCompletionListener(VideoPagerAdapter.PagerViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        VideoPagerAdapter.PagerViewHolder holder = this.holder;
        // Calling start after completion plays the clip again from the beginning.
        holder.videoView.start();
    }
}
