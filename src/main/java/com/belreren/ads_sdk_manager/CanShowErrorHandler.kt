/*
 * When invoked, reports the INTERSTITIAL_AD_ERROR_CHECK_CAN_SHOW show error code to the given
 * ListenerProvider through reportTypedError.
 */
package com.belreren.ads_sdk_manager

import com.belreren.ads_sdk_manager.data.configs.ListenerProvider
import com.belreren.ads_sdk_manager.data.errors.InterstitialShowException
import com.belreren.ads_sdk_manager.extensions.reportTypedError

val CanShowErrorHandler: (ListenerProvider) -> Unit = {
    it.reportTypedError(InterstitialShowException.ShowErrorCode.INTERSTITIAL_AD_ERROR_CHECK_CAN_SHOW)
}
