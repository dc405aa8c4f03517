/*
 * Renders an already loaded NativeAd into a container and nothing more. bind() inflates the layout
 * as a NativeAdView, applies the optional background, fills it via the renderer or
 * NativeAdFactory.bindView, replaces the container's content and clears the factory's entry for
 * adKey. ProgressiveAdBinder hands one to NativeAdFactory.loadAd when it has no keywords.
 */
package app.ads

import com.calvetec.browser.R

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import binder.AdViewBinder
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import assets.AssetResolver

class InflatedAdBinder(
    private val inflater: LayoutInflater,
    private val layoutId: Int,
    private val background: Any?,
    private val renderer: ((NativeAd, NativeAdView) -> Unit)?,
    private val tag: String,
    private val width: Int?,
    private val height: Int?,
    private val context: Context,
    private val adKey: String,
    private val variant: Int,
    private val container: ViewGroup
) : AdViewBinder {

    override fun bind(ad: NativeAd) {
        // Throws ClassCastException if the layout's root is not a NativeAdView.
        val adView = inflater.inflate(layoutId, null) as NativeAdView
        // A String must parse with Color.parseColor (for example "#000000"), while a Drawable or
        // Int applies directly; for the banner layout the card LinearLayout gets the same
        // background.
        background?.let { bg ->
            when(bg) {
                is String -> {
                    adView.setBackgroundColor(Color.parseColor(bg))
                    if (layoutId == R.layout.admob_native_layout_banner) {
                        adView.findViewById<LinearLayout>(R.id.ad_view_layout_ll_card).setBackgroundColor(Color.parseColor(bg))
                    }
                }
                is Drawable -> {
                    adView.background = bg
                    if (layoutId == R.layout.admob_native_layout_banner) {
                        adView.findViewById<LinearLayout>(R.id.ad_view_layout_ll_card).background = bg
                    }
                }
                is Int -> {
                    adView.setBackgroundColor(bg)
                    if (layoutId == R.layout.admob_native_layout_banner) {
                        adView.findViewById<LinearLayout>(R.id.ad_view_layout_ll_card).setBackgroundColor(bg)
                    }
                }
                else -> {

                }
            }
        }

        // Exactly one of renderer and bindView fills the view: bindView only when renderer is
        // null.
        renderer?.invoke(ad, adView)
            ?: NativeAdFactory.bindView(ad, adView, tag, width, height, AssetResolver.resolve(context, adKey), variant)

        container.removeAllViews()
        container.addView(adView)
        NativeAdFactory.clearAd(adKey)
    }

    /**
     * AdTimeoutTimer's timeout fallback calls load(), which has no effect for this binder.
     */
    override fun load() {
        // nothing
    }
}
