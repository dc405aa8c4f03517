/*
 * Receives the result of the keyword-based request that NativeAdLoader.load() starts. It shows the
 * ad the same way as the other listeners: inflate, cast to NativeAdView, apply the optional
 * background, bind, and store in the holder. Unlike them, its load() issues another request, this
 * time with listOf(category) as the keyword list. That request uses a FallbackNativeListener built
 * from the same view, binding and holder values, so a view from it lands in the same holder.
 */
package app.ads

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.Log
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.google.android.gms.ads.nativead.NativeAdView
import kotlin.jvm.internal.Ref
import com.google.android.gms.ads.nativead.NativeAd
import callback.AdViewBinder
import assets.AssetResolver
import holders.AdHolder
import logging.DebugLog

class SecondaryNativeListener(
    private val inflater: LayoutInflater,
    private val layoutId: Int,
    private val background: Any?,
    private val adBinder: ((NativeAd, NativeAdView) -> Unit)?,
    private val headlineSource: Ref.ObjectRef<String>,
    private val backgroundColorRes: Int?,
    private val backgroundTintRes: Int?,
    private val context: Context,
    private val tag: String,
    private val clickAction: Ref.LongRef,
    private val viewHolder: AdHolder?,
    private val query: String,
    private val keywords: List<String>,
    private val category: String,
    private val index: Ref.LongRef,
    private val isEnabled: Boolean
) : AdViewBinder {
    override fun onAdLoaded(ad: NativeAd?) {
        DebugLog.log(System.currentTimeMillis(), 1000, "onSuccess: First Secondary Shown", "preload_native")
        // A null ad returns without touching the holder.
        ad?.let { loadedAd ->
            val adRoot = inflater.inflate(layoutId, null)
            val adView = adRoot as NativeAdView
            // NativeAdLoader passes a null background, so when this listener is created there,
            // this block is skipped.
            background?.let { bg ->
                when (bg) {
                    is String -> adView.setBackgroundColor(Color.parseColor(bg))
                    is Drawable -> adView.background = bg
                    is Int -> adView.setBackgroundColor(bg)
                }
                if (layoutId == 2131558616) {
                    when (background) {
                        is String -> adView.findViewById<LinearLayout>(2131362481).setBackgroundColor(Color.parseColor(background as String))
                        is Drawable -> adView.findViewById<LinearLayout>(2131362481).background = background as Drawable
                        is Int -> adView.findViewById<LinearLayout>(2131362481).setBackgroundColor(background as Int)
                    }
                }
            }
            // A supplied adBinder replaces the default bindView path entirely.
            if (adBinder != null) {
                adBinder.invoke(loadedAd, adView)
            } else {
                // AssetResolver.resolve(context, tag) supplies the asset argument and is called
                // again for the log line.
                NativeAdFactory.bindView(loadedAd, adView, headlineSource.element, backgroundColorRes, backgroundTintRes, AssetResolver.resolve(context, tag), clickAction.element)
                Log.d("preloadColor", "onSuccess: ${AssetResolver.resolve(context, tag)}")
            }
            viewHolder?.view = adView
        }
    }

    override fun load() {
        // index.element is read now, so the request uses whatever value the shared Ref holds when
        // load() is called. isEnabled is passed on unchanged.
        NativeAdFactory.loadAd(tag, context, query, keywords, listOf(category), index.element, FallbackNativeListener(inflater, layoutId, background, adBinder, headlineSource, backgroundColorRes, backgroundTintRes, context, tag, clickAction, viewHolder), isEnabled)
    }
}
