package com.belreren.ads_sdk_manager;

import android.app.Activity;

import com.belreren.ads_sdk_manager.data.AdData;
import com.belreren.ads_sdk_manager.data.configs.AdEventListener;
import com.belreren.ads_sdk_manager.data.configs.AdMobConfig;
import com.belreren.ads_sdk_manager.data.errors.AdsTypedError;
import com.belreren.ads_sdk_manager.extensions.ConfigExtensionsKt;
import com.belreren.ads_sdk_manager.utils.Logger;
import com.belreren.ads_sdk_manager.utils.Preferences;
import com.yandex.mobile.ads.interstitial.InterstitialAd;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Full-screen callbacks for one AdMob interstitial show. onResult receives TRUE on dismissal.
 */
public final class InterstitialAdCallback extends androidx.arch.core.executor.d {
    public final AdsManager adsManager;
    public final AdData adData;
    public final Activity activity;
    public final Function1<Boolean, Unit> onResult;

    public InterstitialAdCallback(AdsManager adsManager, AdData adData, Activity activity,
            Function1<? super Boolean, Unit> onResult) {
        this.adsManager = adsManager;
        this.adData = adData;
        this.activity = activity;
        this.onResult = (Function1<Boolean, Unit>) onResult;
    }

    @Override
    public final void X() {
        Logger.logDebug(AdsManager.Companion.getTAG(), "adMobInterstitialTrueActionAd onAdDismissedFullScreenContent()");
        this.onResult.invoke(Boolean.TRUE);
    }

    @Override
    public final void Z(com.google.android.gms.ads.b adError) {
        Logger.logError(AdsManager.Companion.getTAG(), "adMobInterstitialTrueActionAd onAdFailedToShowFullScreenContent()");
        AdsManager adsManager = this.adsManager;
        adsManager.adMobInterstitialAd = null;
        AdMobConfig adMobConfig = adsManager.adMobConfig;
        if (adMobConfig != null) {
            ConfigExtensionsKt.reportTypedError(adMobConfig,
                    AdsTypedError.AdCheckErrorCode.INTERSTITIAL_AD_SHOW_FAILED, adError.a, adError.c, adError.b, 2);
        }
        // Fall back to the Yandex interstitial when one is loaded
        InterstitialAd yandexInterstitialAd = adsManager.yandexInterstitialAd;
        // With no Yandex ad loaded, this method returns without invoking onResult.
        if (yandexInterstitialAd != null) {
            adsManager.currentPlacement = this.adData;
            // The Yandex dismissal now owns the original result callback. currentPlacement is set
            // first, so the shared listener sees this placement.
            Function1 dismissCallback = adsManager.yandexDismissCallback = this.onResult;
            Activity activity = this.activity;
            if (activity != null && yandexInterstitialAd != null) {
                yandexInterstitialAd.setAdEventListener(adsManager.yandexEventListener);
                yandexInterstitialAd.show(activity);
            } else {
                // There is no activity to show in, so the caller gets FALSE straight away.
                dismissCallback.invoke(Boolean.FALSE);
            }
        }
    }

    @Override
    public final void b0() {
        Logger.logDebug(AdsManager.Companion.getTAG(), "adMobInterstitialTrueActionAd onAdShowedFullScreenContent()");
        AdsManager adsManager = this.adsManager;
        adsManager.adMobInterstitialAd = null;
        // Unstoppable ads record a timestamp, not the per-session counter. So they never count
        // toward that limit.
        if (this.adData.isUnstoppableAds) {
            long currentTimeMillis = System.currentTimeMillis();
            Preferences.CounterKey.LAST_TIME_SHOWN_UNSTOPPABLE_AD.setValue(currentTimeMillis);
        } else {
            Preferences.CounterKey counterKey = Preferences.CounterKey.NUMBER_SHOW_ADMOB_INTERSTITIAL_TRUE_ACTION_AD_IN_SESSION;
            counterKey.setValue(counterKey.getValue() + 1L);
        }
        AdMobConfig adMobConfig = adsManager.adMobConfig;
        if (adMobConfig != null) {
            AdEventListener listener = adMobConfig.getListener();
            if (listener != null) {
                listener.onAdLoaded();
            }
        }
        AdsManager.tryLoadInterstitial(adsManager, null, 1);
    }
}
