/*
 * Keeps one shared PrefsStore whose fields callers assign after getInstance, before calling
 * saveInt.
 */
package app.files

import android.content.Context
import android.content.SharedPreferences

class PrefsStore {
    @JvmField
    var context: Context? = null
    @JvmField
    var prefs: SharedPreferences? = null

    fun saveInt(key: String, value: Int) {
        // Throws NullPointerException if prefs was never assigned.
        val editor = prefs!!.edit()
        editor.putInt(key, value)
        // commit writes synchronously, blocking the caller.
        editor.commit()
    }

    companion object {
        @Volatile
        @JvmField
        var instance: PrefsStore? = null

        // Double-checked locking singleton
        fun getInstance(): PrefsStore? {
            if (instance == null) {
                synchronized(PrefsStore::class.java) {
                    if (instance == null) {
                        instance = PrefsStore()
                    }
                }
            }
            return instance
        }
    }
}
