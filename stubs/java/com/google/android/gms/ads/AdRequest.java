// Stand-in for the Google Mobile Ads SDK (not served here): an ad request; every request of this
// stand-in answers "no fill".
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class AdRequest {
    public static final int ERROR_CODE_NO_FILL = 3;

    /** Answers a load of the given unit with "no fill" on the main thread, as the SDK does. */
    static void noFill(String adUnitId, Callback callback) {
        Log.d("Ads", "load " + adUnitId + ": no fill");
        new Handler(Looper.getMainLooper()).post(() -> callback.onFailed(
                new LoadAdError(ERROR_CODE_NO_FILL, "No fill.", "com.google.android.gms.ads")));
    }

    interface Callback {
        void onFailed(LoadAdError error);
    }

    public static class Builder {
        public AdRequest build() { return new AdRequest(); }
    }
}
