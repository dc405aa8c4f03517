/*
 * Starts a native ad load whose queue and result binder depend on a shared list of pending items.
 * bind reads pendingItems.element: entries in it go to NativeAdFactory.loadAd as the queue with a
 * NativeAdSwapBinder, while an empty list means loading template alone with a
 * BackgroundNativeAdBinder. The Ref holders for pendingItems, statusText and adFlow are read when
 * bind runs, so they must be set before then. Background and both colours are fixed at null, so
 * every binder built here and bindView itself get null for them. bindView renders an ad directly
 * with the same steps as the other binders.
 */
package app.ads

import com.google.android.gms.ads.nativead.NativeAd

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup


import com.google.android.gms.ads.nativead.NativeAdView

/**
 * statusText may hold null, and that null is passed on as fallbackTag.
 */
class PendingAdBinder(
    private val inflater: LayoutInflater,
    private val layoutId: Int,
    private val listener: ((NativeAd, NativeAdView) -> Unit)?,
    private val title: String?,
    private val context: Context,
    private val adUnitId: String,
    private val slot: Int,
    private val container: ViewGroup,
    private val pendingItems: kotlin.jvm.internal.Ref.ObjectRef<List<String>>,
    private val lifecycleOwner: androidx.lifecycle.LifecycleOwner,
    private val retryCount: Int,
    private val timestamp: Long,
    private val statusText: kotlin.jvm.internal.Ref.ObjectRef<String?>,
    private val showBadge: Boolean,
    private val tag: String,
    private val keywords: List<String>?,
    private val adFlow: kotlin.jvm.internal.Ref.BooleanRef,
    private val muted: Boolean,
    private val autoplay: Boolean,
    private val template: String,
) : adbinder.AdViewBinder {
    private val background: Any? = null
    private val primaryColor: Int? = null
    private val secondaryColor: Int? = null

    /**
     * Example: pendingItems holding two entries gives a queue of those two entries; an empty list
     * gives a queue of just template.
     */
    override fun bind() {
        // The swap binder gets the Ref holders themselves, not their current elements, along with
        // template, muted and autoplay.
        if (pendingItems.element.isNotEmpty()) {
            // Non-empty queue: load through the swap binder
            NativeAdFactory.loadAd(
                inflater = inflater,
                context = context,
                owner = lifecycleOwner,
                adUnitId = adUnitId,
                container = container,
                background = background,
                primaryColor = primaryColor,
                secondaryColor = secondaryColor,
                slot = slot,
                retryCount = retryCount,
                timeoutMs = timestamp,
                listener = listener,
                fallbackTag = statusText.element,
                preload = showBadge,
                useFbInFlight = showBadge,
                tag = tag,
                keywords = keywords,
                binder = adFlow.element,
                queue = pendingItems.element,
                resultBinder = NativeAdSwapBinder(
                    inflater, layoutId, background, listener,
                    title, primaryColor, secondaryColor,
                    context, adUnitId, slot, container,
                    lifecycleOwner, retryCount, timestamp,
                    statusText, showBadge, tag, keywords, adFlow,
                    template, muted, autoplay
                ),
                muted = muted, autoplay = autoplay
            )
        } else {
            // This branch's result binder receives only rendering values, with null background and
            // colours, and no lifecycle or retry settings.
            NativeAdFactory.loadAd(
                inflater = inflater,
                context = context,
                owner = lifecycleOwner,
                adUnitId = adUnitId,
                container = container,
                background = background,
                primaryColor = primaryColor,
                secondaryColor = secondaryColor,
                slot = slot,
                retryCount = retryCount,
                timeoutMs = timestamp,
                listener = listener,
                fallbackTag = statusText.element,
                preload = showBadge,
                useFbInFlight = showBadge,
                tag = tag,
                keywords = keywords,
                binder = adFlow.element,
                queue = listOf(template),
                resultBinder = BackgroundNativeAdBinder(
                    inflater, layoutId, background, listener,
                    title, primaryColor, secondaryColor,
                    context, adUnitId, slot, container
                ),
                muted = muted, autoplay = autoplay
            )
        }
    }

    override fun bindView(nativeAd: NativeAd) {
        // Inflated with no parent; throws ClassCastException if the root view is not a
        // NativeAdView.
        val av = inflater.inflate(layoutId, null) as NativeAdView
        background?.let { bg ->
            when (bg) {
                is String -> av.setBackgroundColor(android.graphics.Color.parseColor(bg))
                is android.graphics.drawable.Drawable -> av.background = bg
                is Int -> av.setBackgroundColor(bg)
            }
            // This layout's inner LinearLayout gets the same background
            if (layoutId == 2131558616) {
                when (bg) {
                    is String -> av.findViewById<android.widget.LinearLayout>(2131362481).setBackgroundColor(android.graphics.Color.parseColor(bg))
                    is android.graphics.drawable.Drawable -> av.findViewById<android.widget.LinearLayout>(2131362481).background = bg
                    is Int -> av.findViewById<android.widget.LinearLayout>(2131362481).setBackgroundColor(bg)
                }
            }
        }
        // A listener takes over filling the view; bindView then never runs.
        if (listener != null) {
            listener.invoke(nativeAd, av)
        } else {
            // The unit id is resolved with the context through assets.AssetResolver; title is
            // passed as given, possibly null.
            NativeAdFactory.bindView(
                nativeAd,
                av,
                title = title,
                primaryColor = primaryColor,
                secondaryColor = secondaryColor,
                adUnitId = assets.AssetResolver.resolve(context, adUnitId),
                slot = slot
            )
        }
        // Old children are dropped so the new ad view is the container's only child.
        container.removeAllViews()
        container.addView(av)
        // Counted under the raw unit id, not the resolved one given to bindView.
        NativeAdFactory.trackImpression(adUnitId)
    }
}
