/*
 * Starts a native ad load and renders the result. bind passes NativeAdFactory.loadAd every
 * setting, plus a ReusableBackgroundNativeAdBinder built from the same rendering values, and that
 * binder's bindView draws the ad the same way this class's bindView does. statusText and adFlow
 * are shared Ref holders whose current elements are read once, when bind runs, so later changes
 * reach only a later bind. bindView inflates the layout, applies the background, fills the view
 * through the listener or NativeAdFactory.bindView, replaces the container's content and records
 * an impression.
 */
package app.ads

import com.google.android.gms.ads.nativead.NativeAd

import android.content.Context
import android.view.ViewGroup


import com.google.android.gms.ads.nativead.NativeAdView

class BackgroundStatefulNativeAdBinder(
    private val inflater: android.view.LayoutInflater,
    private val layoutId: Int,
    private val background: Any?,
    private val listener: ((NativeAd, NativeAdView) -> Unit)?,
    private val title: String?,
    private val primaryColor: Int?,
    private val secondaryColor: Int?,
    private val context: Context,
    private val adUnitId: String,
    private val slot: Int,
    private val container: ViewGroup,
    private val lifecycleOwner: androidx.lifecycle.LifecycleOwner,
    private val retryCount: Int,
    private val timestamp: Long,
    private val statusText: kotlin.jvm.internal.Ref.ObjectRef<String>,
    private val showBadge: Boolean,
    private val tag: String,
    private val keywords: List<String>?,
    private val adFlow: kotlin.jvm.internal.Ref.BooleanRef,
    private val template: String,
    private val muted: Boolean,
    private val autoplay: Boolean,
) : adbinder.AdViewBinder {
    /**
     * showBadge is passed as both preload and useFbInFlight, and timestamp goes in as timeoutMs.
     */
    override fun bind() {
        // Loads with the template as the only queue entry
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
            resultBinder = ReusableBackgroundNativeAdBinder(
                inflater, layoutId, background, listener,
                title, primaryColor, secondaryColor,
                context, adUnitId, slot, container
            ),
            muted = muted, autoplay = autoplay
        )
    }

    override fun bindView(nativeAd: NativeAd) {
        // Parentless inflation; the cast throws ClassCastException unless the layout root is a
        // NativeAdView.
        val av = inflater.inflate(layoutId, null) as NativeAdView
        // A String goes through Color.parseColor, which throws IllegalArgumentException for an
        // unknown colour; types other than String, Drawable or Int are ignored.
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
        // With a listener, bindView is never called for this ad.
        if (listener != null) {
            listener.invoke(nativeAd, av)
        } else {
            // The unit id is resolved through assets.AssetResolver with the context; title and
            // both colours pass through unchanged, null included.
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
        // Removing old children first leaves this ad view as the container's only child.
        container.removeAllViews()
        container.addView(av)
        // Tracked under the raw unit id, not the resolved one given to bindView.
        NativeAdFactory.trackImpression(adUnitId)
    }
}
