/*
 * Renders a given NativeAd into a container using a fixed layout with no background or size
 * overrides. bind() inflates the layout as a NativeAdView and lets the caller's renderer or
 * NativeAdFactory.bindView fill it. It then puts the view in the container as the only child and
 * clears the factory's entry for adKey. load() does nothing, so a timer that falls back to load()
 * leaves the slot as it is.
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

class PlainAdBinder(
    private val inflater: LayoutInflater,
    private val layoutId: Int,
    private val renderer: ((NativeAd, NativeAdView) -> Unit)?,
    private val tag: String,
    private val context: Context,
    private val adKey: String,
    private val variant: Int,
    private val container: ViewGroup
) : AdViewBinder {

    /**
     * Fixed at null, so bindView receives no background, width or height from this binder.
     */
    private val background: Any? = null
    private val width: Int? = null
    private val height: Int? = null

    override fun bind(ad: NativeAd) {
        // The layout root must be a NativeAdView or the cast throws.
        val adView = inflater.inflate(layoutId, null) as NativeAdView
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

        // bindView is the fallback used only when renderer is null.
        renderer?.invoke(ad, adView)
            ?: NativeAdFactory.bindView(ad, adView, tag, width, height, AssetResolver.resolve(context, adKey), variant)

        // Clearing before adding keeps a single ad view, and clearAd follows only after it is
        // attached.
        container.removeAllViews()
        container.addView(adView)
        NativeAdFactory.clearAd(adKey)
    }

    override fun load() {
        // nothing
    }
}
