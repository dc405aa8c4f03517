package adbinder

import com.google.android.gms.ads.nativead.NativeAd

/** bind() requests an ad; bindView renders the one that came. */
interface AdViewBinder {
    fun bind()
    fun bindView(nativeAd: NativeAd)
}
