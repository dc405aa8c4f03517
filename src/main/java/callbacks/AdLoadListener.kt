package callbacks

import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd

/** Result of an interstitial request over a list of unit ids. */
interface AdLoadListener {
    fun onAdFailedToLoad(p0: LoadAdError)
    fun onAdLoaded(p0: InterstitialAd, p1: String)
}
