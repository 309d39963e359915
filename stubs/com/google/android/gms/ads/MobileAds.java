// Stand-in for MobileAds of the Google Mobile Ads SDK (an outside service). Initialisation always
// succeeds; no ad network is contacted.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class MobileAds {

    private MobileAds() {
    }

    /** The SDK version string. */
    public static String a() {
        return "0.0.0-stand-in";
    }

    /** Initialises the SDK and reports completion on the main thread. */
    public static void b(Context context, com.google.android.gms.ads.initialization.b listener) {
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(
                    () -> listener.a(new com.google.android.gms.ads.initialization.a()));
        }
    }
}
