/*
 * Renders a native ad handed to it into a container, with no background or colours. bind does
 * nothing. bindView inflates the layout, lets the listener or NativeAdFactory.bindView fill it,
 * replaces the container's children with it and records an impression.
 */
package app.ads

import com.google.android.gms.ads.nativead.NativeAd

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import com.google.android.gms.ads.nativead.NativeAdView

/** Renders a native ad into the container (no retry/fallback chain). */
class PlainNativeAdBinder(
    private val inflater: LayoutInflater,
    private val layoutId: Int,
    private val listener: ((NativeAd, NativeAdView) -> Unit)?,
    private val title: String?,
    private val context: Context,
    private val adUnitId: String,
    private val slot: Int,
    private val container: ViewGroup,
) : adbinder.AdViewBinder {
    /**
     * Fixed at null; bindView receives null colours.
     */
    private val background: Any? = null
    private val primaryColor: Int? = null
    private val secondaryColor: Int? = null

    override fun bind() {}

    /**
     * Calling it again inflates a fresh view, replaces the previous one in the container and
     * records another impression.
     */
    override fun bindView(nativeAd: NativeAd) {
        // Inflated without a parent; the cast throws ClassCastException if the root is not a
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
        // With a listener, bindView is skipped.
        if (listener != null) {
            listener.invoke(nativeAd, av)
        } else {
            // title may be null and is passed as is; the unit id is resolved through
            // assets.AssetResolver with the context.
            NativeAdFactory.bindView(nativeAd, av, title = title, primaryColor = primaryColor, secondaryColor = secondaryColor, adUnitId = assets.AssetResolver.resolve(context, adUnitId), slot = slot)
        }
        // Removing existing children leaves the new ad view as the only one.
        container.removeAllViews()
        container.addView(av)
        // Recorded with the raw unit id, while bindView got the resolved one.
        NativeAdFactory.trackImpression(adUnitId)
    }
}
