/*
 * Renders an already loaded NativeAd into its container with an optional background and size.
 * bind() inflates the layout as a NativeAdView, applies the background and fills the view through
 * the caller's renderer or NativeAdFactory.bindView. It then makes the view the container's only
 * child and clears the factory's entry for adKey. DeferredSimpleAdBinder hands one to
 * NativeAdFactory.loadAd as its result binder.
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

class SimpleAdBinder(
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
        // Throws if the layout root is not a NativeAdView.
        val adView = inflater.inflate(layoutId, null) as NativeAdView
        // For example "#3366FF" becomes a color via Color.parseColor, while a Drawable or Int is
        // applied as is; only the banner layout also repaints its card LinearLayout.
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

        // Width and height pass through as given, possibly null; bindView runs only when renderer
        // is null.
        renderer?.invoke(ad, adView)
            ?: NativeAdFactory.bindView(ad, adView, tag, width, height, AssetResolver.resolve(context, adKey), variant)

        container.removeAllViews()
        container.addView(adView)
        NativeAdFactory.clearAd(adKey)
    }

    /**
     * AdTimeoutTimer's fallback to load() has no effect with this binder.
     */
    override fun load() {
        // nothing
    }
}
