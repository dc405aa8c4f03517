/*
 * Renders a native ad into a container as soon as its load succeeds. onAdLoaded takes the NativeAd
 * from the shared adRef and inflates the given layout as a NativeAdView. It then applies an
 * optional background, fills the view through the caller's renderer or NativeAdFactory.bindView,
 * and swaps it into the container. Load failures are ignored here, so the container keeps whatever
 * it showed before.
 */
package app.ads

import com.calvetec.browser.R

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import kotlin.jvm.internal.Ref
import assets.AssetResolver

class AdPopulateTask(
    private val adRef: Ref.ObjectRef<NativeAd?>,
    private val inflater: LayoutInflater,
    private val layoutId: Int,
    private val background: Any?,
    private val renderer: ((NativeAd, NativeAdView) -> Unit)?,
    private val urlRef: Ref.ObjectRef<String>,
    private val width: Int?,
    private val height: Int?,
    private val context: Context,
    private val tag: String,
    private val variant: Int,
    private val container: ViewGroup
): AdListener() {
    override fun onAdClicked() {

    }

    override fun onAdFailedToLoad(error: LoadAdError) {

    }

    override fun onAdLoaded() {
        if(adRef.element != null) {
            // The layout's root must be a NativeAdView, otherwise this cast throws.
            val adView = inflater.inflate(layoutId, null) as NativeAdView
            // background may be a color string for Color.parseColor (for example "#FF0000"; an
            // unknown string throws), a Drawable, or a color Int; any other type is skipped. The
            // banner layout also paints its inner card LinearLayout the same way.
            background?.let { bg ->
                when (bg) {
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

            // renderer?.invoke yields Unit when a renderer exists, so bindView runs only when
            // renderer is null; bindView gets urlRef's current text and the asset resolved from
            // tag.
            renderer?.invoke(adRef.element!!, adView)
                ?: NativeAdFactory.bindView(
                    adRef.element!!,
                    adView,
                    urlRef.element,
                    width,
                    height,
                    AssetResolver.resolve(context, tag),
                    variant
                )

            // Clearing first leaves the container holding exactly this one ad view.
            container.removeAllViews()
            container.addView(adView)
        }
    }
}
