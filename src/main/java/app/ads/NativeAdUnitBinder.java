/*
 * Stores only the first native ad delivered into a shared reference, and may also tag it with this
 * binder's ad unit.
 */
package app.ads;

import com.google.android.gms.ads.nativead.NativeAd;
import kotlin.jvm.internal.Ref;

/**
 * Keeps the first loaded ad and records its ad unit if none was recorded yet.
 */
public final class NativeAdUnitBinder implements NativeAd.OnNativeAdLoadedListener {
    public final Object nativeAdRef;
    public final Object loadedUnitRef;
    public final String adUnit;

    public NativeAdUnitBinder(Ref.ObjectRef nativeAdRef, Ref.ObjectRef loadedUnitRef, String adUnit) {
        this.nativeAdRef = nativeAdRef;
        this.loadedUnitRef = loadedUnitRef;
        this.adUnit = adUnit;
    }

    @Override
    public final void onNativeAdLoaded(NativeAd ad) {
        Ref.ObjectRef nativeAd = (Ref.ObjectRef) this.nativeAdRef;
        Ref.ObjectRef loadedUnit = (Ref.ObjectRef) this.loadedUnitRef;
        // Only the first delivered ad is kept. Later callbacks leave both references untouched.
        if (nativeAd.element == null) {
            nativeAd.element = ad;
            // The unit is written only while the recorded unit equals the empty string, so a unit
            // recorded earlier is kept even when a different ad is stored.
            if (true == ((String) loadedUnit.element).equals(""))
                loadedUnit.element = this.adUnit;
        }
    }
}
