package permissions

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.core.app.ActivityCompat

/** Asks for storage access: the all-files access screen from R, else read and write. */
object PermissionHelper {
    const val ALL_FILES_REQUEST = 2296
    const val REQUEST = 1

    @JvmStatic
    fun requestStorageAccess(activity: Activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val intent = Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, Uri.parse("package:" + activity.packageName))
            activity.startActivityForResult(intent, ALL_FILES_REQUEST)
        } else {
            requestPermissions(activity, "", Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }
    }

    /** The rationale is not shown: the system dialog names the permissions. */
    @JvmStatic
    fun requestPermissions(activity: Activity, rationale: String, vararg permissions: String) =
        ActivityCompat.requestPermissions(activity, permissions, REQUEST)
}
