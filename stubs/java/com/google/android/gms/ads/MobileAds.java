// Stand-in for the Google Mobile Ads SDK (not served here): SDK start; nothing to set up.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public class MobileAds {
    public static void initialize(Context context) {
        Log.d("Ads", "initialize");
    }
}
