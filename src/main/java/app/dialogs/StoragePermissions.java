/*
 * Checks whether the app may use shared storage. When it may not, it shows a dialog whose positive
 * button is handled by StoragePermissionRequestListener and whose negative button cancels.
 */
package app.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.os.Environment;

import alerts.DialogBuilder;
import androidx.core.content.ContextCompat;

public final class StoragePermissions {
    public static boolean hasStoragePermission(Context context) {
        boolean hasStorage;
        // From API 30 on, only all-files access counts
        if (Build.VERSION.SDK_INT >= 30) hasStorage = Environment.isExternalStorageManager();
        else {
            int readStorage = ContextCompat.checkSelfPermission(context, "android.permission.READ_EXTERNAL_STORAGE");
            int writeStorage = ContextCompat.checkSelfPermission(context, "android.permission.WRITE_EXTERNAL_STORAGE");
            // Both read and write must equal 0, PackageManager.PERMISSION_GRANTED; holding only
            // one of them counts as no access.
            hasStorage = readStorage == 0 && writeStorage == 0;
        }
        return hasStorage;
    }

    public static void showStoragePermissionDialog(Activity activity) {
        final DialogBuilder builder = new DialogBuilder(activity);
        builder.setIcon(2131231199);
        builder.setTitle(2131951849);
        builder.setMessage(2131951846);
        builder.setPositiveListener(new StoragePermissionRequestListener(activity));
        builder.setNegativeListener(CancelDialogListener.instance);
        final Dialog dialog = builder.create();
        dialog.show();
        // Styling is applied only after show(), once the dialog is displayed.
        WindowUtils.styleDialog(activity, dialog);
    }
}
