// Stand-in for MobileAds of the Yandex Mobile Ads SDK (not served here). Initialisation always
// succeeds; no ad network is contacted.
package com.yandex.mobile.ads.common;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class MobileAds {

    private static volatile boolean userConsent;

    private MobileAds() {
    }

    /**
     * The context is ignored here, while the real SDK initialises from it.
     */
    public static void initialize(Context context, InitializationListener listener) {
        new Handler(Looper.getMainLooper()).post(listener::onInitializationCompleted);
    }

    public static void setUserConsent(boolean consent) {
        userConsent = consent;
    }
}
