/*
 * Listens for one native ad load whose NativeAd arrives through the shared adRef, which other code
 * fills; this listener only reacts to the outcome. A success becomes an AdLoadRequest holding
 * every layout and playback setting passed in, stored in AdCache.loaders under adId. A failure
 * empties the container and leaves the error in errorRef for any other holder of that Ref.
 */
package app.ads

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import kotlin.jvm.internal.Ref
import holders.AdLoadRequest

/**
 * Load listener. On success it records an AdLoadRequest under adId in AdCache.loaders. On
 * failure it clears the container.
 */
class AdLoadTask(
    private val adRef: Ref.ObjectRef<NativeAd?>,
    private val container: ViewGroup,
    private val errorRef: Ref.ObjectRef<LoadAdError?>,
    private val adUnitId: String,
    private val tag: String,
    private val adId: Long,
    private val inflater: LayoutInflater,
    private val context: Context,
    private val lifecycleOwner: LifecycleOwner,
    private val urlRef: Ref.ObjectRef<String>,
    private val renderer: ((NativeAd, NativeAdView) -> Unit)?,
    private val label: String,
    private val background: Any?,
    private val width: Int?,
    private val height: Int?,
    private val rowCount: Int,
    private val columnCount: Int,
    private val testMode: Boolean,
    private val clickableFlag: Boolean,
    private val mediaUrl: String,
    private val keywords: List<String>,
    private val autoPlay: Boolean,
    private val muted: Boolean
): AdListener() {
    override fun onAdClicked() {

    }

    override fun onAdFailedToLoad(error: LoadAdError) {
        if(adRef.element == null) {
            adRef.element = null
        }
        // Drops any earlier ad or placeholder view so that a failed slot shows nothing.
        container.removeAllViews()
        // Publishing the error through the shared Ref lets other holders of errorRef see why the
        // load failed.
        errorRef.element = error
        Log.d("AdSdk", "onAdFailedToLoad: $adUnitId : $tag : ${error.message}")
    }

    override fun onAdLoaded() {
        // The first success per adId wins: an existing entry is never overwritten, so repeated
        // onAdLoaded calls for the same id keep the first request.
        if(AdCache.loaders[adId] == null) {
            // Nothing is stored unless the ad object has already been placed in adRef.
            if(adRef.element != null) {
                // The stored tag is urlRef's text when that text is non-empty, otherwise the
                // constructor's tag; it is read here, at load time.
                AdCache.loaders[adId] = AdLoadRequest(
                    inflater,
                    context,
                    lifecycleOwner,
                    adId,
                    tag = if(urlRef.element != "") urlRef.element else tag,
                    adUnitId,
                    container,
                    renderer,
                    label,
                    background,
                    width,
                    height,
                    rowCount,
                    columnCount,
                    testMode,
                    clickableFlag,
                    mediaUrl,
                    keywords,
                    autoPlay,
                    muted
                )
            }
        }
    }
}
