// Stand-in for the Google Mobile Ads SDK (not served here): ad events.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdClicked() {}

    public void onAdFailedToLoad(LoadAdError error) {}

    public void onAdLoaded() {}
}
