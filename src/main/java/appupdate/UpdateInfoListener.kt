package appupdate

import android.app.Activity
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.install.model.UpdateAvailability

/**
 * Starts Play's update flow of the given type (0 flexible, 1 immediate) when Play reports an
 * update that allows it.
 */
class UpdateInfoListener(private val type: Int, private val activity: Activity) : OnSuccessListener<AppUpdateInfo> {
    override fun onSuccess(info: AppUpdateInfo) {
        if (info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE && info.isUpdateTypeAllowed(type)) {
            AppUpdateState.updateInfo?.startUpdateFlowForResult(info, type, activity, REQUEST_CODE)
        }
    }

    companion object {
        const val REQUEST_CODE = 1001
    }
}
