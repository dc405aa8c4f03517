/*
 * Starts a native ad request and chooses which listener gets the result. load() checks the shared
 * keyword list. If the list has entries, the request uses those keywords and a
 * SecondaryNativeListener, which can itself make a category-only request. If the list is empty,
 * the request uses the category alone with a PrimaryFallbackListener, whose load() does nothing.
 * onAdLoaded repeats the same inflate, bind and store steps as those listeners, but with no
 * background or color overrides.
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

/**
 * The Ref parameters are shared mutable cells. Their element values are read when load or
 * onAdLoaded runs, not when the loader is built, so changes made through the same Ref objects are
 * seen.
 */
class NativeAdLoader(
    private val inflater: LayoutInflater,
    private val layoutId: Int,
    private val adBinder: ((NativeAd, NativeAdView) -> Unit)?,
    private val headlineSource: Ref.ObjectRef<String>,
    private val context: Context,
    private val tag: String,
    private val clickAction: Ref.LongRef,
    private val viewHolder: AdHolder?,
    private val keywordsRef: Ref.ObjectRef<List<String>>,
    private val query: String,
    private val keywords: List<String>,
    private val index: Ref.LongRef,
    private val isEnabled: Boolean,
    private val category: String
) : AdViewBinder {
    // This loader never applies a background or color overrides.
    private val background: Any? = null
    /**
     * With these null, bindView below always receives no color or tint overrides.
     */
    private val backgroundColorRes: Int? = null
    private val backgroundTintRes: Int? = null

    override fun load() {
        // For example, if keywordsRef.element holds two entries, the first branch runs and passes
        // both. With zero entries, the category string becomes a one-item list instead.
        if (keywordsRef.element.size > 0) {
            // The listener is given query, keywords, category, index and isEnabled so that its own
            // load() can issue a category-only request with a FallbackNativeListener.
            NativeAdFactory.loadAd(tag, context, query, keywords, keywordsRef.element, index.element, SecondaryNativeListener(
                inflater,
                layoutId,
                background,
                adBinder,
                headlineSource,
                backgroundColorRes,
                backgroundTintRes,
                context,
                tag,
                clickAction,
                viewHolder,
                query,
                keywords,
                category,
                index,
                isEnabled
            ), isEnabled)
        } else {
            NativeAdFactory.loadAd(tag, context, query, keywords, listOf(category), index.element, PrimaryFallbackListener(
                inflater,
                layoutId,
                background,
                adBinder,
                headlineSource,
                backgroundColorRes,
                backgroundTintRes,
                context,
                tag,
                clickAction,
                viewHolder
            ), isEnabled)
        }
    }

    override fun onAdLoaded(ad: NativeAd?) {
        DebugLog.log(System.currentTimeMillis(), 1000, "onSuccess: First Shown", "preload_native")
            // A null ad does nothing, so the holder keeps whatever view it already had.
            ad?.let { loadedAd ->
                val adRoot = inflater.inflate(layoutId, null)
                // Throws ClassCastException if the inflated root is not a NativeAdView.
                val adView = adRoot as NativeAdView

                // Set background based on type
                background?.let { bg ->
                    when (bg) {
                        is String -> adView.setBackgroundColor(Color.parseColor(bg))
                        is android.graphics.drawable.Drawable -> adView.background = bg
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
                    // AssetResolver.resolve runs twice here, once for binding and again just to
                    // log its result.
                    NativeAdFactory.bindView(loadedAd, adView, headlineSource.element, backgroundColorRes, backgroundTintRes, AssetResolver.resolve(context, tag), clickAction.element)
                    Log.d("preloadColor", "onSuccess: ${AssetResolver.resolve(context, tag)}")
                }

                // Hand the view to the holder
                viewHolder?.view = adView
            }
    }
}
