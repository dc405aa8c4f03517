package app.ui2

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.interstitial.InterstitialAd

interface ViewCallback {
    fun onShow()
    fun onLoadError(error: AdError?)
    fun onHide()
    fun onClear()
    fun onRetry()
    /**
     * The ad defaults to null, so callers may call this without one.
     */
    fun setTab(tab: InterstitialAd? = null)
}
