/*
 * On a click, copies each file selected on the pick screen into a new list of MediaItem path and
 * name pairs. Any exception raised in the handler is printed rather than thrown to the view.
 */
package app.callbacks;

import android.view.View;

import app.model.MediaItem;

import com.example.fileexplorer.activity.AudioPickActivity;

import java.util.ArrayList;

public final class AudioPickClickListener implements View.OnClickListener {
    public final AudioPickActivity activity;

    public AudioPickClickListener(AudioPickActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        try {
            ArrayList list = new ArrayList();
            for (int i = 0; i < activity.selectedFiles.size(); i++) {
                list.add(new MediaItem(activity.selectedFiles.get(i).path, activity.selectedFiles.get(i).name));
            }
            throw null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
