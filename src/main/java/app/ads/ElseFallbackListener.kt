package app.ads

import analytics.AnalyticsLogger
import callbacks.AdLoadListener
import kotlin.jvm.internal.Ref
import app.ui2.ViewCallback

/**
 * Terminal interstitial listener. Success goes to setTab, and failure goes to onLoadError with no
 * further load.
 */
class ElseFallbackListener(
    private val adManager: ViewCallback?,
    private val fallbackListener: Ref.ObjectRef<la.a_2?>
): AdLoadListener {
    override fun onAdFailedToLoad(p0: ba.j_2) {
        adManager?.apply {
            val ad = fallbackListener.element
            onLoadError(p0)
        }
    }

    override fun onAdLoaded(p0: la.a_2, p1: ca.c_2) {
        AnalyticsLogger.logEvent(System.currentTimeMillis(), 1000, "onSuccess: Else Fallback Shown", "main_interstitial")

        adManager?.setTab(p0)
    }
}
