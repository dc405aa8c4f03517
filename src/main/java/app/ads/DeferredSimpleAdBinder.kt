/*
 * Pairs a deferred load with an immediate renderer for one ad slot. load() hands
 * NativeAdFactory.loadAd every slot setting plus a fresh SimpleAdBinder built from the same
 * layout, renderer, tag and key, so that binder receives whatever ad the factory produces. bind()
 * instead renders a given NativeAd straight into the container and then clears the factory's entry
 * for adKey.
 */
package app.ads

import com.calvetec.browser.R

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.lifecycle.LifecycleOwner
import binder.AdViewBinder
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import kotlin.jvm.internal.Ref
import assets.AssetResolver

class DeferredSimpleAdBinder(
    private val inflater: LayoutInflater,
    private val layoutId: Int,
    private val renderer: ((NativeAd, NativeAdView) -> Unit)?,
    private val tag: String,
    private val context: Context,
    private val adKey: String,
    private val variant: Int,
    private val container: ViewGroup,
    private val lifecycleOwner: LifecycleOwner,
    private val attempts: Int,
    private val timeoutMs: Long,
    private val urlRef: Ref.ObjectRef<String>,
    private val testMode: Boolean,
    private val baseUrl: String,
    private val keywords: List<String>,
    private val flagRef: Ref.BooleanRef,
    private val mediaUrl: String,
    private val clickable: Boolean,
    private val autoPlay: Boolean
) : AdViewBinder {

    /**
     * Fixed at null, so loadAd, the SimpleAdBinder and bindView all receive no background, width
     * or height from this binder.
     */
    private val background: Any? = null
    private val width: Int? = null
    private val height: Int? = null

    /**
     * urlRef and flagRef are read when load() runs, so later changes to those Refs reach only
     * later calls; mediaUrl is wrapped as a one-element list.
     */
    override fun load() {
        NativeAdFactory.loadAd(
            inflater,
            context,
            lifecycleOwner,
            adKey,
            container,
            background,
            width,
            height,
            variant,
            attempts,
            timeoutMs,
            renderer,
            urlRef.element,
            testMode,
            testMode,
            baseUrl,
            keywords,
            flagRef.element,
            listOf(mediaUrl),
            SimpleAdBinder(
                inflater,
                layoutId,
                background,
                renderer,
                tag,
                width,
                height,
                context,
                adKey,
                variant,
                container
            ),
            clickable,
            autoPlay
        )
    }

    override fun bind(ad: NativeAd) {
        // The inflated layout's root must be a NativeAdView or the cast throws.
        val adView = inflater.inflate(layoutId, null) as NativeAdView
        // Handles a color string, a Drawable or a color Int, and also paints the banner layout's
        // card LinearLayout; other types are skipped.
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

        // bindView runs only when renderer is null, because a present renderer's invoke returns
        // Unit, not null.
        renderer?.invoke(ad, adView)
            ?: NativeAdFactory.bindView(ad, adView, tag, width, height, AssetResolver.resolve(context, adKey), variant)

        // The container ends with this one view; clearAd(adKey) comes only after the view is
        // attached.
        container.removeAllViews()
        container.addView(adView)
        NativeAdFactory.clearAd(adKey)
    }
}
