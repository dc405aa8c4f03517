/*
 * Registers itself at construction for activity callbacks and the process lifecycle, keeping the
 * latest started or resumed activity in currentActivity. On each process ON_START it shows the
 * preloaded appOpenAd over that activity, with AppOpenManagerCallback as its full-screen callback.
 * It does so only when an ad is loaded, none is showing and an activity is known. Otherwise it
 * calls loadOpenAppAd, which stores the next ad that loads.
 */
package com.calvetec.adutils

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import app.ads.AppOpenManagerCallback
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.appopen.AppOpenAd

/**
 * App-open ads: one is loaded ahead, and shown over the current activity each time the app
 * comes to the foreground; with none loaded, a new load starts instead.
 */
class AppOpenManager(private val application: Application) : LifecycleEventObserver, Application.ActivityLifecycleCallbacks {
    @JvmField var appOpenAd: AppOpenAd? = null
    @JvmField var retryAds = false
    @JvmField var currentActivity: Activity? = null
    @JvmField var callBackAppOpenAdLoaded: (() -> Unit)? = null

    init {
        application.registerActivityLifecycleCallbacks(this)
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
    }

    fun loadOpenAppAd() {
        AppOpenAd.load(application, AD_UNIT_ID, AdRequest.Builder().build(), object : AppOpenAd.AppOpenAdLoadCallback() {
            override fun onAdLoaded(ad: AppOpenAd) {
                // Only success is handled, so a failed load leaves appOpenAd as it was; with no
                // ad, the next ON_START starts another load.
                appOpenAd = ad
            }
        })
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event != Lifecycle.Event.ON_START) return
        // The fields are copied into locals so that the null checks and the show use the same
        // values.
        val ad = appOpenAd
        val activity = currentActivity
        if (ad != null && !isShowingAd && activity != null) {
            ad.setFullScreenContentCallback(AppOpenManagerCallback(this))
            ad.show(activity)
        } else {
            loadOpenAppAd()
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityStarted(activity: Activity) { currentActivity = activity }
    override fun onActivityResumed(activity: Activity) { currentActivity = activity }
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {
        // Cleared only when the destroyed activity is the one held, so the reference does not
        // outlive that activity.
        if (currentActivity === activity) currentActivity = null
    }

    companion object {
        /**
         * While this is true, ON_START loads a new ad instead of showing one.
         */
        @JvmField var isShowingAd = false
        const val AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000000"
    }
}
