/*
 * Keeps AppOpenManager's show state in step with full-screen events. isShowingAd becomes true on
 * display and false on dismissal, and a dismissal also drops the shown ad.
 */
package app.ads

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback

import com.calvetec.adutils.AppOpenManager

class AppOpenManagerCallback(private val manager: AppOpenManager): FullScreenContentCallback() {
    override fun onAdDismissedFullScreenContent() {
        manager.appOpenAd = null
        AppOpenManager.isShowingAd = false

        // With retryAds set, no new ad is loaded; the manager instead stops observing the process
        // lifecycle and releases its activity.
        if (manager.retryAds) {
            androidx.lifecycle.ProcessLifecycleOwner.get().lifecycle.removeObserver(manager)
            manager.currentActivity = null
        } else {
            manager.loadOpenAppAd()
        }

        val callback = manager.callBackAppOpenAdLoaded
    }

    override fun onAdFailedToShowFullScreenContent(error: AdError) {
        val callback = manager.callBackAppOpenAdLoaded
    }

    override fun onAdShowedFullScreenContent() {
        AppOpenManager.isShowingAd = true
    }

}
