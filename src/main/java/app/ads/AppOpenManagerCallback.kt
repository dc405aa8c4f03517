package app.ads

import com.calvetec.adutils.AppOpenManager

class AppOpenManagerCallback(private val manager: AppOpenManager): eh.h_2() {
    override fun a() {
        // appOpenAd and isShowingAd are reset first, so the reload below starts from a cleared
        // state.
        manager.appOpenAd = null
        AppOpenManager.isShowingAd = false

        // With retryAds set, nothing is reloaded here and currentActivity is dropped.
        if (manager.retryAds) {
            androidx.lifecycle.z_2.I.F.c(manager)
            manager.currentActivity = null
        } else {
            manager.loadOpenAppAd()
        }

        val callback = manager.callBackAppOpenAdLoaded
    }

    override fun b(error: ba.a_2) {
        val callback = manager.callBackAppOpenAdLoaded
    }

    override fun d() {
        AppOpenManager.isShowingAd = true
    }

}
