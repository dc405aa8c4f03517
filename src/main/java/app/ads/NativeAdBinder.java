package app.ads;

import nativeads.LoadedNativeAd;
import refs.ValueHolder;

public final class NativeAdBinder implements LoadedNativeAd.OnLoadedListener {
    public final ValueHolder nativeAd;
    public final ValueHolder loadedId;
    public final String adUnit;

    public NativeAdBinder(ValueHolder nativeAd, ValueHolder loadedId, String adUnit) {
        this.nativeAd = nativeAd;
        this.loadedId = loadedId;
        this.adUnit = adUnit;
    }

    @Override
    public final void onAdLoaded(LoadedNativeAd ad) {
        // Only the first loaded ad is kept. Later loads change neither holder, so the recorded
        // unit always matches the kept ad.
        if (this.nativeAd.value == null) {
            this.nativeAd.value = ad;
            this.loadedId.value = this.adUnit;
        }
    }
}
