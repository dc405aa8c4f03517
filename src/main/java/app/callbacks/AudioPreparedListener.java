/*
 * When asynchronous preparation finishes, stores the prepared player back on the pick screen and
 * starts the preview.
 */
package app.callbacks;

import android.media.MediaPlayer;

public final class AudioPreparedListener implements MediaPlayer.OnPreparedListener {
    public final AudioSelectionHandler owner;

    public AudioPreparedListener(AudioSelectionHandler owner) {
        this.owner = owner;
    }

    @Override
    public final void onPrepared(MediaPlayer mediaPlayer) {
        owner.activity.mediaPlayer = mediaPlayer;
        mediaPlayer.start();
    }
}
