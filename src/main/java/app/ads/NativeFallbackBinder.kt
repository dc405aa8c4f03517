/*
 * Last stage of the native preload chain. When a load succeeds with a non-null ad, it inflates
 * layoutId as a NativeAdView, binds the ad and stores the view in the AdHolder instead of
 * attaching it anywhere. title and delayMark arrive as Ref objects, so their values are read at
 * bind time, not when the binder is built. A failed load changes nothing, and neither does a
 * success with a null ad.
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

class NativeFallbackBinder(
    private val inflater: LayoutInflater,
    private val layoutId: Int,
    private val onBound: ((NativeAd, NativeAdView) -> Unit)?,
    private val title: Ref.ObjectRef<String>,
    private val context: Context,
    private val adUnitId: String,
    private val delayMark: Ref.LongRef,
    private val holder: AdHolder?,
): AdViewBinder {
    // Never set for this binder
    private val width: Int? = null
    private val height: Int? = null
    private val background: Any? = null

    /**
     * Empty, so a failure at this stage leaves holder.view as it was and no further load is tried.
     */
    override fun onAdFailed() {

    }

    override fun onAdLoaded(ad: NativeAd?) {
        // The log is written before the null check, so it appears even when ad is null.
        DebugLog.log(System.currentTimeMillis(), 1000, "onSuccess: else Fallback Shown", "preload_native")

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
            // onBound replaces bindView entirely. The log line is written only on the bindView
            // path.
            if (onBound != null) {
                onBound.invoke(ad, adView)
            } else {
                // delayMark.element is already a Long, and width and height go through as null.
                NativeAdFactory.bindView(ad, adView, title.element, width, height, AssetResolver.resolve(context, adUnitId), delayMark.element)
                Log.d("preloadColor", "onSuccess: ${AssetResolver.resolve(context, adUnitId)}")
            }
            // holder is optional, and with a null holder the bound view is built and then dropped.
            holder?.view = adView
        }
    }
}
