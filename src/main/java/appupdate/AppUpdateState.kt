package appupdate

import android.annotation.SuppressLint
import android.view.View
import app.download.util.b_2

/**
 * Shared app update state.
 */
@SuppressLint("StaticFieldLeak")
object AppUpdateState {
    var updateInfo: b_2? = null

    /**
     * This process-wide View reference keeps its Context alive until nulled.
     */
    var anchorView: View? = null

    var updateUrl: String = ""

    var updateMessage: String = ""

    var updateEnabled: Boolean = true
}
