/*
 * First stage of a native preload. A successful load is inflated, bound and stored in the
 * AdHolder. A failed one starts a second load through NativeAdFactory.loadAd, with
 * NativeFallbackBinder as that load's binder. Both stages share the same title and delayMark Refs
 * and the same holder, so whichever succeeds fills the same slot with the Ref values current at
 * bind time.
 */
package app.ads

import com.calvetec.browser.R
import com.google.android.gms.ads.nativead.NativeAd

import logging.DebugLog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.Log
import android.view.LayoutInflater
import android.widget.LinearLayout
import assets.AssetResolver
import callbacks.AdViewBinder
import com.google.android.gms.ads.nativead.NativeAdView
import holders.AdHolder
import kotlin.jvm.internal.Ref

class NativePreloadCallback(private val inflater: LayoutInflater,
                             private val layoutId: Int,
                             private val onBound: ((NativeAd, NativeAdView) -> Unit)?,
                             private val title: Ref.ObjectRef<String>,
                             private val context: Context,
                             private val adUnitId: String,
                             private val delayMark: Ref.LongRef,
                             private val holder: AdHolder?,
                             private val adKey: String,
                             private val fallbackIds: List<String>,
                             private val showTag: String,
                             private val loadTimeout: Ref.LongRef,
                             private val loadAfterPreload: Boolean,): AdViewBinder {
    // Never set for this callback
    private val width: Int? = null
    private val height: Int? = null
    private val background: Any? = null

    override fun onAdFailed() {
        // adKey, fallbackIds, showTag as a one-element list, and loadAfterPreload pass straight to
        // loadAd. loadTimeout.element is read now, at failure time, not at construction.
        NativeAdFactory.loadAd(adUnitId, context, adKey, fallbackIds, listOf(showTag), loadTimeout.element, NativeFallbackBinder(inflater, layoutId, onBound, title, context, adUnitId, delayMark, holder), loadAfterPreload)
    }

    override fun onAdLoaded(ad: NativeAd?) {
        // Logged on every success callback, including one that delivers a null ad.
        DebugLog.log(System.currentTimeMillis(), 1000, "onSuccess: Second Shown", "preload_native")

        // A null ad is ignored: nothing is inflated, holder.view stays as it was, and no fallback
        // load is started.
        if (ad != null) {
            val adView =
                inflater.inflate(
                    layoutId,
                    null
                ) as NativeAdView

            if (background != null) {
                when (background) {
                    is String -> adView.setBackgroundColor(Color.parseColor(background))
                    is Drawable -> adView.background = background
                    is Int -> adView.setBackgroundColor(background)
                }
                if (layoutId == R.layout.native_ad1) {
                    when (background) {
                        is String -> adView.findViewById<LinearLayout>(R.id.shimmerLayoutBg).setBackgroundColor(Color.parseColor(background))
                        is Drawable -> adView.findViewById<LinearLayout>(R.id.shimmerLayoutBg).background = background
                        is Int -> adView.findViewById<LinearLayout>(R.id.shimmerLayoutBg).setBackgroundColor(background)
                    }
                }
            }
            // A supplied onBound takes over binding entirely. bindView and the log run only when
            // onBound is absent.
            if (onBound != null) {
                onBound.invoke(ad, adView)
            } else {
                // title.element and delayMark.element are read here, so values written to the Refs
                // after construction are the ones bound.
                NativeAdFactory.bindView(ad, adView, title.element, width, height, AssetResolver.resolve(context, adUnitId), delayMark.element)
                Log.d("preloadColor", "onSuccess: ${AssetResolver.resolve(context, adUnitId)}")
            }
            // The view is stored in holder, not added to any parent, and nothing in this class
            // attaches it.
            holder?.view = adView
        }
    }
}
