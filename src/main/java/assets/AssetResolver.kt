package assets

import android.app.Activity
import android.content.Context
import android.preference.PreferenceManager

/** Reads what the last ad-config fetch saved in the default preferences. */
object AssetResolver {
    /** The colour saved for an ad key, if any. */
    @JvmStatic
    fun resolve(context: Context, key: String): String? =
        PreferenceManager.getDefaultSharedPreferences(context).getString(key, null)

    /** App version from which no update is offered. */
    @JvmStatic
    fun getUpdateUrl(activity: Activity): String =
        PreferenceManager.getDefaultSharedPreferences(activity).getString("latestVersion", null) ?: "0"

    /** App version below which the update is required. */
    @JvmStatic
    fun getUpdateMessage(activity: Activity): String =
        PreferenceManager.getDefaultSharedPreferences(activity).getString("minVersion", null) ?: "0"
}
