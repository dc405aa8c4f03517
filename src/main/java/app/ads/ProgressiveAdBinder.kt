/*
 * Chooses how to fetch a native ad for one slot based on keywordsRef, and renders any ad handed to
 * bind(). With a non-empty keywordsRef list, load() asks NativeAdFactory.loadAd for that list and
 * attaches a BackgroundStatefulNativeAdBinder carrying the full set of Refs and settings. With an
 * empty list it asks for mediaUrl alone and attaches an InflatedAdBinder. In both branches the
 * same slot settings go to the factory, and the Ref values are read at call time.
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

class ProgressiveAdBinder(
    private val inflater: LayoutInflater,
    private val layoutId: Int,
    private val renderer: ((NativeAd, NativeAdView) -> Unit)?,
    private val tag: String,
    private val context: Context,
    private val adKey: String,
    private val variant: Int,
    private val container: ViewGroup,
    private val keywordsRef: Ref.ObjectRef<List<String>>,
    private val lifecycleOwner: LifecycleOwner,
    private val attempts: Int,
    private val timeoutMs: Long,
    private val urlRef: Ref.ObjectRef<String>,
    private val testMode: Boolean,
    private val baseUrl: String,
    private val keywords: List<String>,
    private val flagRef: Ref.BooleanRef,
    private val clickable: Boolean,
    private val autoPlay: Boolean,
    private val mediaUrl: String
) : AdViewBinder {

    // Not set by this binder; always null
    private val background: Any? = null
    /**
     * Like background, width and height stay null, so neither loadAd nor bindView receives a size
     * from this binder.
     */
    private val width: Int? = null
    private val height: Int? = null

    /**
     * The branches differ only in the list passed after flagRef and in the binder attached; the
     * constructor's keywords list goes to both unchanged.
     */
    override fun load() {
        // Read on each call, so a keywordsRef updated after construction changes which branch a
        // later load() takes; for example listOf("news") takes this branch and emptyList() takes
        // the else branch.
        if(keywordsRef.element.isNotEmpty()) {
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
                keywordsRef.element,
                BackgroundStatefulNativeAdBinder(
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
                    container,
                    lifecycleOwner,
                    attempts,
                    timeoutMs,
                    urlRef,
                    testMode,
                    baseUrl,
                    keywords,
                    flagRef,
                    mediaUrl,
                    clickable,
                    autoPlay
                ),
                clickable,
                autoPlay
            )
        } else {
            // Without keywords the request carries only mediaUrl as a one-element list, and the
            // result is bound by an InflatedAdBinder, whose load() does nothing.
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
                InflatedAdBinder(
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
    }

    /**
     * Same rendering as the binders this class creates: the layout root must be a NativeAdView, or
     * the cast throws.
     */
    override fun bind(ad: NativeAd) {
        val adView = inflater.inflate(layoutId, null) as NativeAdView
        // Color strings go through Color.parseColor and throw if unrecognised, while a Drawable or
        // Int applies directly; the banner layout's card LinearLayout mirrors the background.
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

        // Since a present renderer's invoke returns Unit, bindView runs only when renderer is
        // null.
        renderer?.invoke(ad, adView)
            ?: NativeAdFactory.bindView(ad, adView, tag, width, height, AssetResolver.resolve(context, adKey), variant)

        // The container ends with just this view, and only then is adKey's entry cleared from
        // NativeAdFactory.
        container.removeAllViews()
        container.addView(adView)
        NativeAdFactory.clearAd(adKey)
    }
}
