/*
 * An exception carrying one load reason; its message is the reason's name.
 */
package com.belreren.ads_sdk_manager.data.errors

/**
 * An interstitial could not be loaded, for the reason in code.
 */
class InterstitialLoadException(val code: AdErrorCode) : Exception(code.name) {

    enum class AdErrorCode {
        INTERSTITIAL_AD_OFF_ON_CONFIG,
        INTERSTITIAL_AD_CAN_NOT_SHOW_MORE,
        INTERSTITIAL_AD_CONSENT_LOADING,
        INTERSTITIAL_AD_CONSENT_SHOWING,
        INTERSTITIAL_AD_CONSENT_ERROR_PROCESSING,
        INTERSTITIAL_AD_NEED_REQUEST_CONSENT,
        INTERSTITIAL_AD_ERROR_TRY_LOAD,
        INTERSTITIAL_AD_LOAD_FAILED
    }
}
