package holders

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView

/** A native request that got an ad, kept by id in AdCache.loaders. */
class AdLoadRequest(
    val inflater: LayoutInflater,
    val context: Context,
    val lifecycleOwner: LifecycleOwner,
    val adId: Long,
    val tag: String,
    val adUnitId: String,
    val container: ViewGroup,
    val renderer: ((NativeAd, NativeAdView) -> Unit)?,
    val label: String,
    val background: Any?,
    val width: Int?,
    val height: Int?,
    val rowCount: Int,
    val columnCount: Int,
    val testMode: Boolean,
    val clickable: Boolean,
    val mediaUrl: String,
    val keywords: List<String>,
    val autoPlay: Boolean,
    val muted: Boolean
)
