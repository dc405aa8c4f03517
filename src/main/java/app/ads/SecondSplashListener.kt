package app.ads

import analytics.AnalyticsLogger
import android.content.Context
import callbacks.AdLoadListener
import kotlin.jvm.internal.Ref
import app.ui2.ViewCallback

/**
 * Second splash chain: one retry with the fixed adUnitId, then the error goes to adManager.
 */
class SecondSplashListener(
    private val adManager: ViewCallback?,
    private val context: Context,
    private val timeoutMs: Ref.LongRef,
    private val fallbackListener: Ref.ObjectRef<la.a_2?>
): AdLoadListener {

    private val placement: String = "splash_interstitial"
    private val adUnitId: String = "ca-app-pub-0000000000000000/0000000000"

    /**
     * Unlike SplashInterstitialListener, this chain has no fallbackIds step.
     */
    override fun onAdFailedToLoad(p0: ba.j_2) {
        AdSdk.loadInterstitial(
            context,
            placement,
            timeoutMs.element,
            listOf(adUnitId),
            adManager,
            SecondFallbackListener(adManager, fallbackListener)
        )
    }

    override fun onAdLoaded(p0: la.a_2, p1: ca.c_2) {
        AnalyticsLogger.logEvent(System.currentTimeMillis(), 1000, "onSuccess: Second Secondary Shown", "main_interstitial")

        adManager?.setTab(p0)
    }

    class SecondFallbackListener(
        private val adManager: ViewCallback?,
        private val fallbackListener: Ref.ObjectRef<la.a_2?>
    ): AdLoadListener {
        /**
         * End of the chain. With a null adManager the error is dropped.
         */
        override fun onAdFailedToLoad(p0: ba.j_2) {
            adManager?.apply {
                val ad = fallbackListener.element
                onLoadError(p0)
            }
        }

        override fun onAdLoaded(p0: la.a_2, p1: ca.c_2) {
            AnalyticsLogger.logEvent(System.currentTimeMillis(), 1000, "onSuccess: Second Fallback Shown", "main_interstitial")

            adManager?.setTab(p0)
        }

    }
}
