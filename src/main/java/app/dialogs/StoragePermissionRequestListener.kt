package app.dialogs

import android.app.Activity
import android.content.DialogInterface
import permissions.PermissionHelper

/** The storage dialog's positive button: asks for storage access. */
class StoragePermissionRequestListener(private val activity: Activity) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) = PermissionHelper.requestStorageAccess(activity)
}
