package app.ads;

import nativeads.LoadedNativeAd;
import refs.ValueHolder;

/**
 * Keeps the first loaded ad and records its ad unit if none was recorded yet.
 */
public final class NativeAdUnitBinder implements LoadedNativeAd.OnLoadedListener {
    public final Object nativeAdRef;
    public final Object loadedUnitRef;
    public final String adUnit;

    public NativeAdUnitBinder(ValueHolder nativeAdRef, ValueHolder loadedUnitRef, String adUnit) {
        this.nativeAdRef = nativeAdRef;
        this.loadedUnitRef = loadedUnitRef;
        this.adUnit = adUnit;
    }

    @Override
    public final void onAdLoaded(LoadedNativeAd ad) {
        ValueHolder nativeAd = (ValueHolder) this.nativeAdRef;
        ValueHolder loadedUnit = (ValueHolder) this.loadedUnitRef;
        if (nativeAd.value == null) {
            nativeAd.value = ad;
            // Precondition: the unit holder already holds a non-null String. A null there throws
            // after the ad is stored. The unit is recorded only while it is still empty.
            if (true == ((String) loadedUnit.value).equals(""))
                loadedUnit.value = this.adUnit;
        }
    }
}
