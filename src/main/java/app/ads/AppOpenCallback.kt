/*
 * Forwards full-screen ad events to the optional ViewCallback: a dismissal calls onShow, a display
 * calls onHide, a show failure calls onRetry and an impression calls onClear.
 */
package app.ads

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.interstitial.InterstitialAd

import kotlin.jvm.internal.Ref
import app.ui2.ViewCallback

class AppOpenCallback(
    private val adManager: ViewCallback?,
    private val fallbackListener: Ref.ObjectRef<InterstitialAd?>
): FullScreenContentCallback() {

    override fun onAdDismissedFullScreenContent() {
        adManager?.onShow()
    }

    override fun onAdShowedFullScreenContent() {
        // The shared Ref is cleared before the callback runs, so every holder of the same Ref sees
        // no ad once this one is on screen.
        fallbackListener.element = null
        adManager?.onHide()
    }

    override fun onAdFailedToShowFullScreenContent(error: AdError) {
        adManager?.onRetry()
    }

    override fun onAdImpression() {
        adManager?.onClear()
    }

}
