/*
 * Process-wide mutable fields that @JvmField exposes without accessors, and anchorView keeps a
 * View reachable for as long as it stays set.
 */
package appupdate

import android.annotation.SuppressLint
import android.view.View
import com.google.android.play.core.appupdate.AppUpdateManager

/**
 * Shared app update state.
 */
@SuppressLint("StaticFieldLeak")
object AppUpdateState {
    @JvmField var updateInfo: AppUpdateManager? = null

    @JvmField var anchorView: View? = null

    @JvmField var updateUrl: String = ""

    @JvmField var updateMessage: String = ""

    @JvmField var updateEnabled: Boolean = true
}
