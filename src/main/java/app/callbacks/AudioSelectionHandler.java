/*
 * Handles selection changes in the audio picker. When the screen asks for previews, a selected
 * file is played through one shared MediaPlayer that is lazily created, reset, given the file's
 * URI and prepared asynchronously, while a deselection stops a playing preview and returns. In
 * every other case the screen's media list is cleared and this file becomes its only entry,
 * including a deselection outside preview mode.
 */
package app.callbacks;

import android.media.MediaPlayer;
import android.net.Uri;

import com.example.fileexplorer.activity.AudioPickActivity;

import java.io.IOException;
import java.util.ArrayList;

import app.explorer.adapters.ResultCallback;

import app.model.AudioFile;
import app.model.FileItem;

public final class AudioSelectionHandler implements ResultCallback {
    public final AudioPickActivity activity;

    public AudioSelectionHandler(AudioPickActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(boolean isSelected, Object file) {
        FileItem audioItem = (AudioFile) file;
        AudioPickActivity pickActivity = activity;
        if (pickActivity.mediaPreviewRequired) {
            if (!isSelected) {
                if (pickActivity.mediaPlayer != null && pickActivity.mediaPlayer.isPlaying()) {
                    activity.mediaPlayer.stop();
                    activity.mediaPlayer.reset();
                }
                // Returning here leaves the media list unchanged, so a deselection in preview mode
                // keeps the previous choice.
                return;
            } 
            else 
            {
                Uri uri = Uri.parse(audioItem.path);
                AudioPickActivity playerOwner = activity;
                // Checks again inside the lock on the activity so a second caller that waited
                // there does not create another player.
                if (playerOwner.mediaPlayer == null) {
                    synchronized (playerOwner) {
                        if (playerOwner.mediaPlayer == null) {
                            playerOwner.mediaPlayer = new MediaPlayer();
                        }
                    }
                }
                playerOwner.mediaPlayer = playerOwner.mediaPlayer;
                activity.mediaPlayer.setAudioStreamType(3);
                // A playing preview is stopped, and the player is always reset first. setDataSource
                // is only accepted on a player that is not in use.
                if (activity.mediaPlayer.isPlaying()) {
                    activity.mediaPlayer.stop();
                }
                activity.mediaPlayer.reset();
                try {
                    AudioPickActivity source = activity;
                    source.mediaPlayer.setDataSource(source, uri);
                    // Playback does not start here; AudioPreparedListener starts it once
                    // preparation completes.
                    activity.mediaPlayer.prepareAsync();
                    activity.mediaPlayer.setOnPreparedListener(new AudioPreparedListener(this));
                } catch (IOException e) {
                    // A data source that cannot be opened is only printed, and the completion
                    // listener is still attached below.
                    e.printStackTrace();
                }
                activity.mediaPlayer.setOnCompletionListener(new AudioCompletionListener(this));
            }
        }
        // Clearing before adding keeps a single chosen file in the list.
        activity.mediaList.clear();
        ArrayList selection = (ArrayList)activity.mediaList;
        selection.add((Object) audioItem);
    }
}
