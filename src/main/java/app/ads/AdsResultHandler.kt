package app.ads

import android.util.Log
import app.admob.model.AppInfoResponse
import io.reactivex.functions.BiConsumer

/** End of the ad-config fetch: a failure is only logged, the app goes on with the ids it has. */
class AdsResultHandler(private val callback: NativeAdFactory.InitCallback?, private val kind: Int) :
    BiConsumer<AppInfoResponse?, Throwable?> {
    override fun accept(response: AppInfoResponse?, error: Throwable?) {
        if (error != null) Log.d("initializeSdk", "ad config not fetched: $error")
    }
}
