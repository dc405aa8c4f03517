/*
 * Renders an already loaded native ad into a container. bindView inflates the layout as a
 * NativeAdView, applies the optional background, and fills the view through the listener or
 * NativeAdFactory.bindView. It then swaps the view into the container and records an impression.
 * bind does nothing, so the class acts only when a caller hands it an ad.
 */
package app.ads

import com.google.android.gms.ads.nativead.NativeAd

import android.content.Context
import android.view.ViewGroup

import com.google.android.gms.ads.nativead.NativeAdView

/**
 * background may be a colour string, a Drawable or a colour Int; null or any other type leaves the
 * inflated background as it is.
 */
class BackgroundNativeAdBinder(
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
) : adbinder.AdViewBinder {
    override fun bind() {}
    override fun bindView(nativeAd: NativeAd) {
        // Inflated without a parent; the cast throws ClassCastException if the layout's root is
        // not a NativeAdView.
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
        // A listener replaces bindView entirely.
        if (listener != null) {
            listener.invoke(nativeAd, av)
        } else {
            NativeAdFactory.bindView(nativeAd, av, title = title, primaryColor = primaryColor, secondaryColor = secondaryColor, adUnitId = assets.AssetResolver.resolve(context, adUnitId), slot = slot)
        }
        // Clearing first leaves the new ad view as the container's only child, even across
        // repeated calls.
        container.removeAllViews()
        container.addView(av)
        // Impressions use the raw unit id; bindView got the resolved one.
        NativeAdFactory.trackImpression(adUnitId)
    }
}
