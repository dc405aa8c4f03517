/*
 * Second-tier interstitial listener for the splash placement. A success is logged and passed to
 * setTab. A failure starts one more loadInterstitial with the single fixed adUnitId and
 * SecondFallbackListener, whose own failure ends in onLoadError.
 */
package app.ads

import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd

import logging.DebugLog
import android.content.Context
import callbacks.AdLoadListener
import kotlin.jvm.internal.Ref
import app.ui2.ViewCallback

class SecondSplashListener(
    private val adManager: ViewCallback?,
    private val context: Context,
    private val timeoutMs: Ref.LongRef,
    private val fallbackListener: Ref.ObjectRef<InterstitialAd?>
): AdLoadListener {

    private val placement: String = "splash_interstitial"
    private val adUnitId: String = "ca-app-pub-0000000000000000/0000000000"

    /**
     * timeoutMs is read when the failure arrives, so the retry uses the Ref's current value.
     */
    override fun onAdFailedToLoad(p0: LoadAdError) {
        NativeAdFactory.loadInterstitial(
            context,
            placement,
            timeoutMs.element,
            listOf(adUnitId),
            adManager,
            SecondFallbackListener(adManager, fallbackListener)
        )
    }

    override fun onAdLoaded(p0: InterstitialAd, p1: String) {
        DebugLog.log(System.currentTimeMillis(), 1000, "onSuccess: Second Secondary Shown", "main_interstitial")

        adManager?.setTab(p0)
    }

    /**
     * End of this chain: it never loads again, so at most one retry follows this listener's
     * failure.
     */
    class SecondFallbackListener(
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
            DebugLog.log(System.currentTimeMillis(), 1000, "onSuccess: Second Fallback Shown", "main_interstitial")

            adManager?.setTab(p0)
        }

    }
}
