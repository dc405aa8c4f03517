/*
 * Launches the system camera for a still photo. It first reserves a timestamped JPEG path in the
 * public DCIM folder and a MediaStore row pointing at it. It then stores the path and the row's
 * URI on the ImageGridAdapter2, so both remain reachable after the camera is started. If no camera
 * activity exists, a toast is shown instead.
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

public final class CaptureImageClickListener implements View.OnClickListener {
    public final ImageGridAdapter2 adapter;

    public CaptureImageClickListener(ImageGridAdapter2 adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
        // Locale.ENGLISH keeps the digits in ASCII whatever the device locale; names differ only
        // by the second, so two taps in the same second produce the same path.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.ENGLISH).format(new Date());
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getAbsolutePath() + "/IMG_" + timeStamp + ".jpg");
        adapter.currentPhotoPath = file.getAbsolutePath();
        ContentValues contentValues = new ContentValues(1);
        // "_data" is the MediaStore data column, so the new row refers to the chosen file path.
        contentValues.put("_data", adapter.currentPhotoPath);
        ImageGridAdapter2 photoUriAdapter = adapter;
        // ContentResolver.insert may return null, in which case photoUri is null and so is the
        // output extra below.
        photoUriAdapter.photoUri = photoUriAdapter.context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
        // "output" is MediaStore.EXTRA_OUTPUT, telling the camera app to write the full image into
        // the reserved row.
        intent.putExtra("output", adapter.photoUri);
        // 65536 is MATCH_DEFAULT_ONLY; the camera starts only if at least one activity can handle
        // the intent, and the adapter's context must be an Activity for the cast in that branch.
        if ((adapter.context.getPackageManager().queryIntentActivities(intent, 65536).size() <= 0 ? 0 : 1) != 0) {
            ((Activity) adapter.context).startActivityForResult(intent, 257);
        } else {
            ToastHelper.getInstance(adapter.context).show(adapter.context.getString(2131953385));
        }
    }
}
