/*
 * Shows a loaded native ad inside container. It inflates layoutId as a NativeAdView, applies the
 * optional background, and binds through onBound or NativeAdFactory.bindView. It then replaces the
 * container's content with that view and reports an impression for adUnitId. The Ref arguments are
 * read only when a failure arrives, so values written to them after construction still reach the
 * retry.
 */
package app.ads

import com.calvetec.browser.R
import com.google.android.gms.ads.nativead.NativeAd

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import assets.AssetResolver
import callbacks.AdViewBinder
import com.google.android.gms.ads.nativead.NativeAdView
import kotlin.jvm.internal.Ref

/**
 * Same binding as NativeBannerBinder. On failure it starts loadAd with a NativeBannerBinder as
 * the next binder, and that binder's failure handler is empty.
 */
class NativeAdSwapBinder(
    private val inflater: LayoutInflater,
    private val layoutId: Int,
    private val background: Any?,
    private val onBound: ((NativeAd, NativeAdView) -> Unit)?,
    private val title: String?,
    private val width: Int?,
    private val height: Int?,
    private val context: Context,
    private val adUnitId: String,
    private val delayMark: Int,
    private val container: ViewGroup,
    private val lifecycleOwner: androidx.lifecycle.LifecycleOwner,
    private val placeholderLayout: Int,
    private val timeout: Long,
    private val loader: Ref.ObjectRef<String?>,
    private val isCalled: Boolean,
    private val key: String,
    private val fallbackIds: List<String>?,
    private val loadTimeout: Ref.BooleanRef,
    private val testId: String,
    private val captureReturn: Boolean,
    private val fullScreen: Boolean
): AdViewBinder {

    override fun onAdFailed() {
        // isCalled fills two argument slots, and testId goes in as a one-element list. The binder
        // built here receives only the display arguments: layout, background, onBound, title,
        // size, context, adUnitId, delayMark and container.
        NativeAdFactory.loadAd(inflater, context, lifecycleOwner, adUnitId, container, background, width, height, delayMark, placeholderLayout, timeout, onBound, loader.element, isCalled, isCalled, key, fallbackIds, loadTimeout.element, listOf(testId), NativeBannerBinder(inflater, layoutId, background, onBound, title, width, height, context, adUnitId, delayMark, container), captureReturn, fullScreen)
    }

    override fun onAdLoaded(ad: NativeAd?) {
        @SuppressLint("InflateParams")
        val adView =
            inflater.inflate(
                layoutId,
                null
            ) as NativeAdView

        // background may be a colour string for Color.parseColor, a Drawable or a colour Int, and
        // other types are ignored. Color.parseColor throws IllegalArgumentException on a string it
        // cannot parse.
        if (background != null) {
            when (background) {
                is String -> adView.setBackgroundColor(Color.parseColor(background))
                is Drawable -> adView.background = background
                is Int -> adView.setBackgroundColor(background)
            }
            // Only for native_ad1 does the inner shimmerLayoutBg view get the same background as
            // the root view.
            if (layoutId == R.layout.native_ad1) {
                when (background) {
                    is String -> adView.findViewById<LinearLayout>(R.id.shimmerLayoutBg).setBackgroundColor(Color.parseColor(background))
                    is Drawable -> adView.findViewById<LinearLayout>(R.id.shimmerLayoutBg).background = background
                    is Int -> adView.findViewById<LinearLayout>(R.id.shimmerLayoutBg).setBackgroundColor(background)
                }
            }
        }
        if (onBound != null) {
            // ad!! throws NullPointerException if a success arrives with a null ad.
            onBound.invoke(ad!!, adView)
        } else {
            // delayMark is widened from Int to Long. The asset argument is whatever
            // AssetResolver.resolve returns for this context and adUnitId.
            NativeAdFactory.bindView(ad!!, adView, title, width, height, AssetResolver.resolve(context, adUnitId), delayMark.toLong())
        }
        // Clearing first leaves the new ad view as the container's only child, replacing whatever
        // it held before.
        container.removeAllViews()
        container.addView(adView)
        NativeAdFactory.trackImpression(adUnitId)
    }

}
