/*
 * Renders an ad it is given without loading anything itself. bind is empty. bindView inflates the
 * layout as a NativeAdView, applies the optional background, and fills it through the listener or
 * NativeAdFactory.bindView. It then makes the view the container's only child and records an
 * impression under the unresolved unit id.
 */
package app.ads

import com.google.android.gms.ads.nativead.NativeAd

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import com.google.android.gms.ads.nativead.NativeAdView

/** Renders a loaded native ad into the container. */
class PlainBackgroundNativeAdBinder(
    private val inflater: LayoutInflater,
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
        // No parent is given to inflate; the cast throws ClassCastException if the root is not a
        // NativeAdView.
        val av = inflater.inflate(layoutId, null) as NativeAdView
        // Strings are parsed with Color.parseColor, which throws IllegalArgumentException on an
        // unknown colour; a value that is not a String, Drawable or Int is ignored.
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
        // With a listener, bindView is skipped and the listener fills the view.
        if (listener != null) {
            listener.invoke(nativeAd, av)
        } else {
            // Only the unit id is resolved, through assets.AssetResolver with the context.
            NativeAdFactory.bindView(nativeAd, av, title = title, primaryColor = primaryColor, secondaryColor = secondaryColor, adUnitId = assets.AssetResolver.resolve(context, adUnitId), slot = slot)
        }
        container.removeAllViews()
        container.addView(av)
        NativeAdFactory.trackImpression(adUnitId)
    }
}
