/*
 * Launches the system video recorder. It first reserves an MP4 path in the public DCIM folder and
 * a MediaStore row pointing at it. The path is stored on the VideoAdapter, but the row's URI is
 * only passed to the recorder and not kept. If no recorder activity exists, a toast is shown
 * instead.
 */
package app.explorer.adapters;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import app.files.ToastHelper;

public final class VideoCaptureClickListener implements View.OnClickListener {
    public final VideoAdapter adapter;

    public VideoCaptureClickListener(VideoAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent("android.media.action.VIDEO_CAPTURE");
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.ENGLISH).format(new Date());
        // Names differ only by the second, so two taps within one second reserve the same path.
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getAbsolutePath() + "/VID_" + timeStamp + ".mp4");
        adapter.currentVideoPath = file.getAbsolutePath();
        ContentValues contentValues = new ContentValues(1);
        // "_data" is the MediaStore data column, so the row refers to the chosen path.
        contentValues.put("_data", adapter.currentVideoPath);
        // "output" is MediaStore.EXTRA_OUTPUT; the URI from insert may be null.
        intent.putExtra("output", adapter.context.getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, contentValues));
        // EXTRA_VIDEO_QUALITY set to 1 requests high quality.
        intent.putExtra("android.intent.extra.videoQuality", 1);
        // 65536 is MATCH_DEFAULT_ONLY; recording starts only if some activity handles the intent,
        // and the context must be an Activity.
        if ((adapter.context.getPackageManager().queryIntentActivities(intent, 65536).size() <= 0 ? 0 : 1) != 0) {
            ((Activity) adapter.context).startActivityForResult(intent, 513);
        } else {
            ToastHelper.getInstance(adapter.context).show(adapter.context.getString(2131953386));
        }
    }


}
