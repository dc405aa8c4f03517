/*
 * Last link of an interstitial load chain: a success is logged and handed to setTab, and a failure
 * goes to onLoadError on the optional ViewCallback, with no further load attempt.
 */
package app.ads

import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd

import logging.DebugLog
import callbacks.AdLoadListener
import kotlin.jvm.internal.Ref
import app.ui2.ViewCallback

class ElseFallbackListener(
    private val adManager: ViewCallback?,
    private val fallbackListener: Ref.ObjectRef<InterstitialAd?>
): AdLoadListener {
    override fun onAdFailedToLoad(p0: LoadAdError) {
        adManager?.apply {
            val ad = fallbackListener.element
            onLoadError(p0)
        }
    }

    override fun onAdLoaded(p0: InterstitialAd, p1: String) {
        DebugLog.log(System.currentTimeMillis(), 1000, "onSuccess: Else Fallback Shown", "main_interstitial")

        adManager?.setTab(p0)
    }
}
