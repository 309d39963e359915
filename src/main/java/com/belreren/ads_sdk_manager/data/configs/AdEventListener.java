/*
 * Receives ad events: initialization, loading, showing, impression and dismissal, plus failures
 * and error details.
 */
package com.belreren.ads_sdk_manager.data.configs;

import com.belreren.ads_sdk_manager.data.errors.AdsErrorDetails;
import com.belreren.ads_sdk_manager.data.errors.AdsException;
import com.belreren.ads_sdk_manager.data.errors.AdsTypedError;

public interface AdEventListener {
    void onAdDismissed();

    void onAdError(AdsErrorDetails adsErrorDetails);

    void onAdImpression();

    void onAdLoadFailed(AdsException adsException);

    void onAdLoaded();

    void onAdShown();

    void onInitialized();

    /**
     * Show failures come as a typed error, separate from the load-failure exception and the
     * generic error details.
     */
    void onAdShowFailed(AdsTypedError adsTypedError);
}
