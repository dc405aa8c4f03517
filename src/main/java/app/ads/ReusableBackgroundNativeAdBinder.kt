/*
 * Turns a loaded native ad into a view in the given container. bind is empty, so work happens only
 * when a loader calls bindView. Each call inflates a fresh NativeAdView, applies the background,
 * fills it by listener or NativeAdFactory.bindView, replaces the container's children and records
 * an impression, so a repeated call swaps in a new view and counts another impression.
 */
package app.ads

import com.google.android.gms.ads.nativead.NativeAd

import android.content.Context
import android.view.ViewGroup

import com.google.android.gms.ads.nativead.NativeAdView

class ReusableBackgroundNativeAdBinder(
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
        // No parent is passed; the cast throws ClassCastException if the layout root is not a
        // NativeAdView.
        val av = inflater.inflate(layoutId, null) as NativeAdView
        // A colour String goes through Color.parseColor, which throws IllegalArgumentException if
        // it cannot be parsed; other types are ignored.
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
        // A listener takes over and bindView is skipped.
        if (listener != null) {
            listener.invoke(nativeAd, av)
        } else {
            NativeAdFactory.bindView(nativeAd, av, title = title, primaryColor = primaryColor, secondaryColor = secondaryColor, adUnitId = assets.AssetResolver.resolve(context, adUnitId), slot = slot)
        }
        container.removeAllViews()
        container.addView(av)
        // Uses the unresolved unit id and runs whether or not a listener filled the view.
        NativeAdFactory.trackImpression(adUnitId)
    }
}
