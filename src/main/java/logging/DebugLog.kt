package logging

import android.util.Log

/** Writes an ad event to the log under its tag. */
object DebugLog {
    @JvmStatic
    fun log(time: Long, level: Int, message: String, tag: String) {
        Log.d(tag, "$message ($time, $level)")
    }
}
