/*
 * When invoked, reports the INTERSTITIAL_AD_ERROR_IS_OPENED_PIP_ACTIVITY show error code to the
 * given ListenerProvider through reportTypedError.
 */
package com.belreren.ads_sdk_manager

import com.belreren.ads_sdk_manager.data.configs.ListenerProvider
import com.belreren.ads_sdk_manager.data.errors.InterstitialShowException
import com.belreren.ads_sdk_manager.extensions.reportTypedError

val PipActivityErrorHandler: (ListenerProvider) -> Unit = {
    it.reportTypedError(InterstitialShowException.ShowErrorCode.INTERSTITIAL_AD_ERROR_IS_OPENED_PIP_ACTIVITY)
}
