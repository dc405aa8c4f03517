/*
 * Terminal binder for a native ad. On success it inflates layoutId as a NativeAdView, applies the
 * optional background, and binds through onBound or NativeAdFactory.bindView. It then swaps the
 * view into container and records an impression for adUnitId. A failure does nothing, so no
 * further load is started.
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

class NativeBannerBinder(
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
    private val container: ViewGroup
): AdViewBinder {
    /**
     * Left empty, so when this binder ends a chain, a failure leaves container showing what it
     * had.
     */
    override fun onAdFailed() {

    }

    override fun onAdLoaded(ad: NativeAd?) {
        @SuppressLint("InflateParams")
        val adView =
            inflater.inflate(
                layoutId,
                null
            ) as NativeAdView

        if (background != null) {
            // A String must parse with Color.parseColor, for example "#FF0000", or it throws;
            // types other than String, Drawable or Int are skipped.
            when (background) {
                is String -> adView.setBackgroundColor(Color.parseColor(background))
                is Drawable -> adView.background = background
                is Int -> adView.setBackgroundColor(background)
            }
            if (layoutId == R.layout.native_ad1) {
                when (background) {
                    is String -> adView.findViewById<LinearLayout>(R.id.shimmerLayoutBg).setBackgroundColor(Color.parseColor(background))
                    is Drawable -> adView.findViewById<LinearLayout>(R.id.shimmerLayoutBg).background = background
                    is Int -> adView.findViewById<LinearLayout>(R.id.shimmerLayoutBg).setBackgroundColor(background)
                }
            }
        }
        if (onBound != null) {
            // onBound replaces bindView completely, so title, width, height and delayMark go
            // unused on this path.
            onBound.invoke(ad!!, adView)
        } else {
            NativeAdFactory.bindView(ad!!, adView, title, width, height, AssetResolver.resolve(context, adUnitId), delayMark.toLong())
        }
        // The container is cleared only after binding, so it never shows a half-populated ad view.
        container.removeAllViews()
        container.addView(adView)
        NativeAdFactory.trackImpression(adUnitId)
    }
}
