// Stand-in for InterstitialAd of the Google Mobile Ads SDK (an outside service). No ad is ever
// filled: every load reports "no fill" to the load callback on the main thread.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.e;
import com.google.android.gms.ads.j;

public abstract class a {

    /** Loads an interstitial for the unit. */
    public static void b(Context context, String adUnitId, e adRequest, b loadCallback) {
        // Null arguments and calls off the main thread pass unchecked here; InterstitialAd.load
        // rejects both before loading.
        new Handler(Looper.getMainLooper()).post(() -> loadCallback.Y(
                new j(j.ERROR_CODE_NO_FILL, "No fill.", "com.google.android.gms.ads")));
    }

    /** Sets the full-screen content callback. */
    public abstract void c(androidx.arch.core.executor.d callback);

    /** Shows the ad. */
    public abstract void e(Activity activity);
}
