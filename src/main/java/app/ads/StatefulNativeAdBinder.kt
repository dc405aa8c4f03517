/*
 * Starts a native ad load with no background or colours and renders the result. bind calls
 * NativeAdFactory.loadAd with template and a PlainBackgroundNativeAdBinder as result binder, built
 * from the same inflater, layout, listener, title, context, unit id, slot and container. That
 * binder's bindView does the same rendering as this class's bindView. statusText and adFlow are
 * shared Ref holders whose current elements are read once per bind call, so they must be set
 * before bind runs.
 */
package app.ads

import com.google.android.gms.ads.nativead.NativeAd

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup


import com.google.android.gms.ads.nativead.NativeAdView

/**
 * statusText may hold null; that value goes to loadAd as fallbackTag.
 */
class StatefulNativeAdBinder(
    private val inflater: LayoutInflater,
    private val layoutId: Int,
    private val listener: ((NativeAd, NativeAdView) -> Unit)?,
    private val title: String?,
    private val context: Context,
    private val adUnitId: String,
    private val slot: Int,
    private val container: ViewGroup,
    private val lifecycleOwner: androidx.lifecycle.LifecycleOwner,
    private val retryCount: Int,
    private val timestamp: Long,
    private val statusText: kotlin.jvm.internal.Ref.ObjectRef<String?>,
    private val showBadge: Boolean,
    private val tag: String,
    private val keywords: List<String>?,
    private val adFlow: kotlin.jvm.internal.Ref.BooleanRef,
    private val template: String,
    private val muted: Boolean,
    private val autoplay: Boolean,
) : adbinder.AdViewBinder {
    /**
     * Fixed at null, and passed as null to loadAd, to the result binder and to
     * NativeAdFactory.bindView.
     */
    private val background: Any? = null
    private val primaryColor: Int? = null
    private val secondaryColor: Int? = null

    /**
     * showBadge serves as both preload and useFbInFlight, and timestamp is passed as timeoutMs;
     * the lifecycle owner, retry count, tag, keywords, muted and autoplay go to loadAd as they
     * are.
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
            resultBinder = PlainBackgroundNativeAdBinder(
                inflater, layoutId, background, listener,
                title, primaryColor, secondaryColor,
                context, adUnitId, slot, container
            ),
            muted = muted, autoplay = autoplay
        )
    }

    override fun bindView(nativeAd: NativeAd) {
        // Inflated without a parent; the cast throws ClassCastException if the layout root is not
        // a NativeAdView.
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
        // A listener replaces bindView; it alone fills the view.
        if (listener != null) {
            listener.invoke(nativeAd, av)
        } else {
            // The unit id is resolved through assets.AssetResolver with the context before being
            // passed on.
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
        // Old children are removed so the new ad view is the container's only child.
        container.removeAllViews()
        container.addView(av)
        // Tracked under the unresolved unit id, unlike bindView.
        NativeAdFactory.trackImpression(adUnitId)
    }
}
