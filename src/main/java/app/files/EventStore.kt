package app.files

import android.content.Context
import android.content.SharedPreferences
import org.json.JSONObject

/** The file manager's record of opened items: each event under its number, and the count. */
class EventStore(context: Context) {
    @JvmField
    val prefs: SharedPreferences? = context.getSharedPreferences("FILE_EXP_SDK", Context.MODE_PRIVATE)

    fun saveEvent(key: String, event: Map<String, Any?>) {
        val json = JSONObject()
        for ((k, v) in event) if (v is String || v is Number || v is Boolean) json.put(k, v)
        prefs?.edit()?.putString("event_$key", json.toString())?.apply()
    }

    fun setCount(count: Int) {
        prefs?.edit()?.putInt("count", count)?.apply()
    }
}
