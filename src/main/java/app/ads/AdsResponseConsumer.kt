package app.ads

import android.content.Context
import android.preference.PreferenceManager
import app.admob.model.AppInfoResponse
import io.reactivex.functions.Consumer

/**
 * Keeps a fetched ad config: each placement's unit ids go into cache, the update thresholds and
 * the fetch time into the default preferences.
 */
class AdsResponseConsumer(
    private val packageName: String,
    private val context: Context,
    private val cache: HashMap<String, List<String>>,
    private val callback: NativeAdFactory.InitCallback?
) : Consumer<AppInfoResponse> {
    override fun accept(response: AppInfoResponse) {
        response.ads?.forEach { cache[it.placement] = it.ids }
        PreferenceManager.getDefaultSharedPreferences(context).edit()
            .putLong("lastFetched", System.currentTimeMillis())
            .putString("latestVersion", response.latestVersion)
            .putString("minVersion", response.minVersion)
            .apply()
    }
}
