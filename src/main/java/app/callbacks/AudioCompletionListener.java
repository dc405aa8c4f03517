/*
 * Once a preview clip plays to its end, releases the media player held by the pick screen that
 * owns the selection handler.
 */
package app.callbacks;

import android.media.MediaPlayer;

public final class AudioCompletionListener implements MediaPlayer.OnCompletionListener {
    public final AudioSelectionHandler owner;

    public AudioCompletionListener(AudioSelectionHandler owner) {
        this.owner = owner;
    }

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        owner.activity.mediaPlayer.release();
    }
}
