/*
 * Handles the full-screen events of one AdMob interstitial shown for a placement, and turns them
 * into a single boolean result for the caller's onResult. Dismissal reports TRUE. A failed show
 * clears the manager's AdMob ad and reports the error to the AdMob config. It then hands the same
 * placement and callback to a loaded Yandex interstitial, or reports FALSE. A successful show
 * clears the stored ad, updates the show bookkeeping in AdsPrefs, notifies the config listener and
 * starts loading the next interstitial.
 */
package com.belreren.ads_sdk_manager;

import android.app.Activity;

import com.belreren.ads_sdk_manager.data.AdsPlacement;
import com.belreren.ads_sdk_manager.data.configs.AdEventListener;
import com.belreren.ads_sdk_manager.data.configs.AdsConfig;
import com.belreren.ads_sdk_manager.data.errors.InterstitialShowException;
import com.belreren.ads_sdk_manager.extensions.ConfigListenerExtensionsKt;
import com.belreren.ads_sdk_manager.utils.AdsLogger;
import com.belreren.ads_sdk_manager.utils.AdsPrefs;
import com.yandex.mobile.ads.interstitial.InterstitialAd;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class InterstitialAdCallback extends androidx.arch.core.executor.d {
    public final AdsManager adsManager;
    public final AdsPlacement adData;
    public final Activity activity;
    public final Function1<Boolean, Unit> onResult;

    public InterstitialAdCallback(AdsManager adsManager, AdsPlacement adData, Activity activity,
            Function1<? super Boolean, Unit> onResult) {
        this.adsManager = adsManager;
        this.adData = adData;
        this.activity = activity;
        this.onResult = (Function1<Boolean, Unit>) onResult;
    }

    @Override
    public final void X() {
        AdsLogger.INSTANCE.logDebug(AdsManager.Companion.getTAG(), "adMobInterstitialTrueActionAd onAdDismissedFullScreenContent()");
        this.onResult.invoke(Boolean.TRUE);
    }

    @Override
    public final void Z(com.google.android.gms.ads.b adError) {
        AdsLogger.INSTANCE.logError(AdsManager.Companion.getTAG(), "adMobInterstitialTrueActionAd onAdFailedToShowFullScreenContent()");
        AdsManager adsManager = this.adsManager;
        // The stored AdMob ad is cleared here and in b0, so after either a failed or a successful
        // show the manager holds no AdMob interstitial until the next load.
        adsManager.setAdMobInterstitialAd(null);
        AdsConfig adMobConfig = adsManager.getAdMobConfig();
        if (adMobConfig != null) {
            // The show-failed code goes along with the error's fields a, c and b, in that order;
            // no report is made when the manager has no AdMob config.
            ConfigListenerExtensionsKt.reportTypedError(adMobConfig,
                    InterstitialShowException.ShowErrorCode.INTERSTITIAL_AD_SHOW_FAILED, adError.a, adError.c, adError.b);
        }
        // Fall back to the Yandex interstitial when one is loaded
        InterstitialAd yandexInterstitialAd = adsManager.getYandexInterstitialAd();
        // With no Yandex ad loaded, the caller gets FALSE.
        if (yandexInterstitialAd != null) {
            // Placement and onResult are stored on the manager before the Yandex ad is shown, so
            // the fallback's outcome reaches onResult through the manager's Yandex handling rather
            // than from this class.
            adsManager.setCurrentPlacement(this.adData);
            adsManager.setYandexDismissCallback(this.onResult); Function1 dismissCallback = this.onResult;
            Activity activity = this.activity;
            // Showing needs a non-null activity; without one, the stored callback gets FALSE at
            // once and no Yandex ad is shown.
            if (activity != null && yandexInterstitialAd != null) {
                // The manager's shared Yandex event listener is attached before show, so that
                // listener receives the Yandex ad's events.
                yandexInterstitialAd.setAdEventListener(adsManager.getYandexEventListener());
                yandexInterstitialAd.show(activity);
            } else {
                dismissCallback.invoke(Boolean.FALSE);
            }
        } else {
            this.onResult.invoke(Boolean.FALSE);
        }
    }

    @Override
    public final void b0() {
        // Logged as the shown event.
        AdsLogger.INSTANCE.logDebug(AdsManager.Companion.getTAG(), "adMobInterstitialTrueActionAd onAdShowedFullScreenContent()");
        AdsManager adsManager = this.adsManager;
        adsManager.setAdMobInterstitialAd(null);
        // Unstoppable placements record the current time as the last show; other placements bump a
        // per-session counter instead, e.g. a stored value of 2 becomes 3.
        if (this.adData.isUnstoppableAds()) {
            long currentTimeMillis = System.currentTimeMillis();
            AdsPrefs.LongPref.LAST_TIME_SHOWN_UNSTOPPABLE_AD.set(currentTimeMillis);
        } else {
            AdsPrefs.LongPref counterKey = AdsPrefs.LongPref.NUMBER_SHOW_ADMOB_INTERSTITIAL_TRUE_ACTION_AD_IN_SESSION;
            counterKey.set(counterKey.get() + 1L);
        }
        AdsConfig adMobConfig = adsManager.getAdMobConfig();
        if (adMobConfig != null) {
            AdEventListener listener = adMobConfig.getListener();
            // The config listener receives onAdLoaded at this point; nothing is called when the
            // config or its listener is null.
            if (listener != null) {
                listener.onAdLoaded();
            }
        }
        // A new interstitial load starts with both arguments null, right after the spent ad was
        // cleared above.
        adsManager.tryLoadInterstitialTrueActionAd(null, null);
    }
}
