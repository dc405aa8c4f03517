package callback

import com.google.android.gms.ads.nativead.NativeAd

/** A step of the native preload chain: the ad that came, or load() for the next step. */
interface AdViewBinder {
    fun onAdLoaded(ad: NativeAd?)
    fun load()
}
