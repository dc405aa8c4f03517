/*
 * Saves the current photo edit as a timestamped JPEG built from the public Downloads directory
 * path, but only when write-storage permission is already granted. Without it, the task asks for
 * the permission and returns without saving, and nothing here retries the save. The save is handed
 * to the photo editor, and its outcome goes to an ImageSaveListener built with the target file and
 * the activity.
 */
package app.callbacks;

import android.os.Environment;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import kotlin.jvm.internal.Intrinsics;
import com.example.fileexplorer.activity.ImageEditActivity;

import ja.burhanrashid52.photoeditor.PhotoEditor;
import ja.burhanrashid52.photoeditor.SaveSettings;

import java.io.File;

public final class SaveImageTask implements Runnable {
    public final ImageEditActivity activity;

    public SaveImageTask(ImageEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        ImageEditActivity imageEditActivity = this.activity;
        int requestCode = ImageEditActivity.requestCode;
        Intrinsics.checkNotNullParameter(imageEditActivity, "this$0");
        // The name joins the activity's imageNamePrefix, a dash and the current time in
        // milliseconds, so saves made in different milliseconds get different names.
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath() + imageEditActivity.imageNamePrefix + "-" + System.currentTimeMillis() + ".jpg");
        boolean hasPermission = false;
        // 0 is PackageManager.PERMISSION_GRANTED.
        if (ContextCompat.checkSelfPermission(imageEditActivity, "android.permission.WRITE_EXTERNAL_STORAGE") == 0) {
            hasPermission = true;
        }
        if (!hasPermission) {
            ActivityCompat.requestPermissions(imageEditActivity, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 52);
        }
        if (hasPermission) {
            try {
                SaveSettings.Builder builder = new SaveSettings.Builder();
                builder.isClearViewsEnabled = true;
                builder.isTransparencyEnabled = true;
                SaveSettings saveSettings = builder.build();
                PhotoEditor photoEditor = imageEditActivity.photoEditor;
                if (photoEditor != null) {
                    photoEditor.saveAsFile(file.getAbsolutePath(), saveSettings, new ImageSaveListener(file, imageEditActivity));
                }
            } catch (Exception e) {
                // Exceptions from building the settings or starting the save are printed and
                // swallowed.
                e.printStackTrace();
            }
        }
    }
}
