/*
 * Opens the audio player screen for a tapped list item, passing the item's path and name as intent
 * extras. Any exception while building or starting the intent is printed and swallowed, so a tap
 * never propagates an error into the list.
 */
package app.callbacks;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import listeners.OnItemClickListener;
import models.FileEntry2;

import com.example.fileexplorer.AudioPlayerActivity;
import com.example.fileexplorer.activity.AudioPickActivity;

import java.util.Objects;

public final class AudioItemClickListener implements OnItemClickListener {
    public final AudioPickActivity activity;

    public AudioItemClickListener(AudioPickActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(RecyclerView.ViewHolder holder, FileEntry2 audio) {
        try {
            // A null activity throws here, into the catch below, so no intent is built or started.
            Objects.requireNonNull(this.activity);
            Intent intent = new Intent(this.activity, AudioPlayerActivity.class);
            intent.putExtra("audioPath", audio.path);
            intent.putExtra("audioName", audio.name);
            this.activity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
