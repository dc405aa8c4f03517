/*
 * Receives loaded audio grouped by folder and, on the UI thread, flattens the groups into one
 * list, marks files already chosen in the screen's media list as selected, switches between the
 * list and the empty-state subtitle, and hands the result to the adapter. The work goes through
 * runOnUiThread so the views are touched on the UI thread whatever thread delivers the list.
 */
package app.callbacks;

import android.view.View;

import com.example.fileexplorer.activity.AudioPickActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import listeners.ListListener;
import app.model.AudioFile;
import app.model.FileEntry;

public final class AudioPickListUpdater implements ListListener<AudioFile> {
    public final AudioPickActivity activity;

    public AudioPickListUpdater(AudioPickActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onListLoaded(List<FileEntry<AudioFile>> list) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public final void run() {
                Objects.requireNonNull(activity);
                AudioPickActivity pickActivity = activity;
                List<FileEntry<AudioFile>> items = list;
                Objects.requireNonNull(pickActivity);
                ArrayList files = new ArrayList();
                for (FileEntry<AudioFile> item : items) {
                    files.addAll(item.files);
                }
                for (AudioFile audio : pickActivity.mediaList) {
                    // indexOf matches by equals, so an earlier choice is found in the fresh list
                    // only if AudioFile equality holds between the two objects; unmatched choices
                    // are skipped.
                    int index = files.indexOf(audio);
                    if (index != -1) {
                        ((AudioFile)files.get(index)).selected = true;
                    }
                }
                // Example: three folders with no files give an empty list, so the recycler is
                // hidden and the subtitle shown.
                if (files.isEmpty()) {
                    pickActivity.recyclerView.setVisibility(View.GONE);
                    pickActivity.subtitleView.setVisibility(View.VISIBLE);
                } 
                else
                {
                    pickActivity.recyclerView.setVisibility(View.VISIBLE);
                    pickActivity.subtitleView.setVisibility(View.GONE);
                }
                pickActivity.adapter.updateItems(files);
            }
        });
    }
}
