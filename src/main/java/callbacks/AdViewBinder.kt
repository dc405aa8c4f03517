package callbacks

import com.google.android.gms.ads.nativead.NativeAd

/** A step of the facade's native chain: the ad that came, or onAdFailed for the next step. */
interface AdViewBinder {
    fun onAdFailed()
    fun onAdLoaded(ad: NativeAd?)
}
