/*
 * Logs the AdMob initialization status it receives, then reports success to an optional callback.
 */
package com.belreren.ads_sdk_manager;

import com.belreren.ads_sdk_manager.utils.AdsLogger;

import kotlin.jvm.functions.Function1;

public final class AdMobInitListener implements com.google.android.gms.ads.initialization.b {
    public final Function1 onInitialized;

    public AdMobInitListener(Function1 function1) {
        this.onInitialized = function1;
    }

    @Override
    public final void a(com.google.android.gms.ads.initialization.a initializationStatus) {
        AdsLogger.INSTANCE.logDebug(AdsManager.Companion.getTAG(), "AdMob initialized(status: " + initializationStatus + ")");
        Function1 function1 = this.onInitialized;
        // The callback may be null; when set, it always receives TRUE, whatever status was passed
        // in.
        if (function1 != null) {
            function1.invoke(Boolean.TRUE);
        }
    }
}
