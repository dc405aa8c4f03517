/*
 * Finishes the video picker with a result once a video is chosen: the item is appended to the
 * activity's items, and the whole list is returned under ResultPickVideo.
 */
package app.callbacks;

import app.explorer.adapters.ResultCallback;

import android.content.Intent;

import com.example.fileexplorer.activity.VideoPickActivity;

import app.model.MediaItem;

public final class VideoPickResultCallback implements ResultCallback {
    public final VideoPickActivity activity;

    public VideoPickResultCallback(VideoPickActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(boolean isSelected, Object obj) {
        this.activity.items.add((MediaItem) obj);
        Intent intent = new Intent();
        intent.putParcelableArrayListExtra("ResultPickVideo", this.activity.items);
        // -1 is Activity.RESULT_OK.
        this.activity.setResult(-1, intent);
        this.activity.finish();
    }
}
