package app.ads

import app.ui2.ViewCallback
import com.calvetec.browser.ui.onboarding.SplashActivity
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import kotlin.jvm.internal.Ref

/**
 * The splash's interstitial: a loaded ad is shown over the splash; once it is dismissed, or none
 * came or it could not be shown, the splash may go on (adDismissed).
 */
class SplashAdCallback(private val activity: SplashActivity) : ViewCallback {
    private val shownAd = Ref.ObjectRef<InterstitialAd?>()

    override fun onShow() {
        activity.adDismissed = true
    }

    override fun onLoadError(error: AdError?) {
        activity.adDismissed = true
    }

    override fun onHide() {}

    override fun onClear() {}

    override fun onRetry() {
        activity.adDismissed = true
    }

    override fun setTab(tab: InterstitialAd?) {
        if (tab == null) return onShow()
        shownAd.element = tab
        tab.setFullScreenContentCallback(AppOpenCallback(this, shownAd))
        tab.show(activity)
    }
}
