/*
 * Supplies a Context and accepts an AdsManager.AdsCallback to register.
 */
package com.belreren.ads_sdk_manager.interfaces;

import android.content.Context;

import com.belreren.ads_sdk_manager.AdsManager.AdsCallback;

public interface AdsHost {
    Context getContext();

    void setCallback(AdsCallback adsCallback);
}
