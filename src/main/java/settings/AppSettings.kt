/*
 * Opens the default SharedPreferences once, with the first context passed in, and keeps it in a
 * public field. Every later call shares that one instance, until a test resets the field to null.
 */
package settings

import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager

/**
 * The app's settings in the default SharedPreferences, opened on first use.
 */
object AppSettings {
    @JvmField
    var preferences: SharedPreferences? = null

    private fun prefs(context: Context): SharedPreferences {
        if (preferences == null) {
            preferences = PreferenceManager.getDefaultSharedPreferences(context)
        }
        return preferences!!
    }

    @JvmStatic
    fun getString(context: Context, key: String): String = prefs(context).getString(key, "") ?: ""

    @JvmStatic
    fun putString(context: Context, key: String, value: String?) = prefs(context).edit().putString(key, value).apply()

    @JvmStatic
    fun putBoolean(context: Context, key: String, value: Boolean) = prefs(context).edit().putBoolean(key, value).apply()

    @JvmStatic
    fun putInt(context: Context, key: String, value: Int) = prefs(context).edit().putInt(key, value).apply()
}
