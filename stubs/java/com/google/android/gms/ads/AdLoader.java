// Stand-in for the Google Mobile Ads SDK (not served here): native ad loader; answers "no fill".
package com.google.android.gms.ads;

import android.content.Context;
import com.google.android.gms.ads.nativead.NativeAd;

public class AdLoader {
    private final String adUnitId;
    private final AdListener listener;

    AdLoader(String adUnitId, AdListener listener) {
        this.adUnitId = adUnitId;
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        AdRequest.noFill(adUnitId, listener::onAdFailedToLoad);
    }

    public static class Builder {
        private final String adUnitId;
        private AdListener listener = new AdListener() {};

        public Builder(Context context, String adUnitId) {
            this.adUnitId = adUnitId;
        }

        /**
         * The listener is dropped, unlike the SDK, which calls it with each native ad that loads,
         * so no native ad ever arrives here.
         */
        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener onLoaded) { return this; }

        public Builder withAdListener(AdListener listener) {
            this.listener = listener;
            return this;
        }

        public AdLoader build() { return new AdLoader(adUnitId, listener); }
    }
}
