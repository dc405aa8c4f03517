package app.dialogs;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.core.app.ActivityCompat;

/**
 * The storage permission dialog's positive button: all-files access settings on API 30 and later,
 * else the READ and WRITE grants (request 52).
 */
public final class StoragePermissionRequestListener implements DialogInterface.OnClickListener {
    public final Activity activity;

    public StoragePermissionRequestListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (Build.VERSION.SDK_INT >= 30) {
            activity.startActivity(new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, Uri.parse("package:" + activity.getPackageName())));
        } else {
            ActivityCompat.requestPermissions(activity, new String[] {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"}, 52);
        }
    }
}
