/*
 * Keeps the first native ad that loads together with the ad unit it came from, storing both in
 * shared references that the caller reads.
 */
package app.ads;

import com.google.android.gms.ads.nativead.NativeAd;
import kotlin.jvm.internal.Ref;

public final class NativeAdBinder implements NativeAd.OnNativeAdLoadedListener {
    public final Ref.ObjectRef nativeAd;
    public final Ref.ObjectRef loadedId;
    public final String adUnit;

    public NativeAdBinder(Ref.ObjectRef nativeAd, Ref.ObjectRef loadedId, String adUnit) {
        this.nativeAd = nativeAd;
        this.loadedId = loadedId;
        this.adUnit = adUnit;
    }

    @Override
    public final void onNativeAdLoaded(NativeAd ad) {
        // Later loads are dropped once an ad is held, so the ad and its unit id stay paired from
        // the same load.
        if (this.nativeAd.element == null) {
            this.nativeAd.element = ad;
            this.loadedId.element = this.adUnit;
        }
    }
}
