/*
 * Entry listener for the splash interstitial, with its fallback chain built from nested listeners.
 * Every success is logged with a stage label and passed to adManager.setTab, and the last failure
 * on either path reaches adManager.onLoadError. fallbackIds and timeoutMs are Refs, read at
 * failure time rather than at construction.
 */
package app.ads

import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd

import logging.DebugLog
import android.content.Context
import callbacks.AdLoadListener
import kotlin.jvm.internal.Ref
import app.ui2.ViewCallback

class SplashInterstitialListener(
    private val adManager: ViewCallback?,
    private val fallbackIds: Ref.ObjectRef<List<String>>,
    private val context: Context,
    private val timeoutMs: Ref.LongRef,
    private val fallbackListener: Ref.ObjectRef<InterstitialAd?>
): AdLoadListener {

    private val placement: String = "splash_interstitial"
    private val adUnitId: String = "ca-app-pub-0000000000000000/0000000000"

    override fun onAdFailedToLoad(p0: LoadAdError) {
        // With fallbackIds [a, b], the next load uses [a, b] with FirstSecondaryListener, and the
        // fixed id follows only if that load fails. With an empty list, the fixed id is tried at
        // once.
        if (fallbackIds.element.size > 0) {
            NativeAdFactory.loadInterstitial(
                context,
                placement,
                timeoutMs.element,
                fallbackIds.element,
                adManager,
                FirstSecondaryListener(adManager, context, placement, timeoutMs, adUnitId, fallbackListener)
            )
        } else {
            // No fallback ids, so this goes straight to the fixed id, whose listener ends the
            // chain.
            NativeAdFactory.loadInterstitial(
                context,
                placement,
                timeoutMs.element,
                listOf(adUnitId),
                adManager,
                FirstElseFallbackListener(adManager, fallbackListener)
            )
        }
    }

    /**
     * The log label names the stage that succeeded, and each nested listener writes its own.
     */
    override fun onAdLoaded(p0: InterstitialAd, p1: String) {
        DebugLog.log(System.currentTimeMillis(), 1000, "onSuccess: Primary Shown", "main_interstitial")

        adManager?.setTab(p0)
    }

    /**
     * Terminal listener for the path without fallback ids: a failure reports onLoadError and loads
     * nothing more.
     */
    class FirstElseFallbackListener(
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
            DebugLog.log(System.currentTimeMillis(), 1000, "onSuccess: First else Fallback Shown", "main_interstitial")

            adManager?.setTab(p0)
        }

    }

    /**
     * Gets placement and adUnitId from the outer listener, so its retry targets the same placement
     * and fixed id.
     */
    class FirstSecondaryListener(
        private val adManager: ViewCallback?,
        private val context: Context,
        private val placement: String,
        private val timeoutMs: Ref.LongRef,
        private val adUnitId: String,
        private val fallbackListener: Ref.ObjectRef<InterstitialAd?>
    ): AdLoadListener {

        /**
         * Reached only after the fallbackIds load failed, and this is the last load attempt on
         * that path.
         */
        override fun onAdFailedToLoad(p0: LoadAdError) {
            NativeAdFactory.loadInterstitial(
                context,
                placement,
                timeoutMs.element,
                listOf(adUnitId),
                adManager,
                FirstFallbackListener(adManager, fallbackListener)
            )
        }

        override fun onAdLoaded(p0: InterstitialAd, p1: String) {
            DebugLog.log(System.currentTimeMillis(), 1000, "onSuccess: First Secondary Shown", "main_interstitial")

            adManager?.setTab(p0)
        }

        /**
         * Terminal listener for the fallbackIds path; it differs from FirstElseFallbackListener
         * only in its log label.
         */
        class FirstFallbackListener(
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
                DebugLog.log(System.currentTimeMillis(), 1000, "onSuccess: First Fallback Shown", "main_interstitial")

                adManager?.setTab(p0)
            }

        }
    }
}
