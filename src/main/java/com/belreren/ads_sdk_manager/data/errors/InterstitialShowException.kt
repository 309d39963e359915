/*
 * An exception carrying one show reason; its message is the reason's name, and it has no cause.
 */
package com.belreren.ads_sdk_manager.data.errors

/**
 * An interstitial could not be shown, for the reason in code.
 */
class InterstitialShowException(val code: ShowErrorCode) : Exception(code.name) {

    /**
     * For example, INTERSTITIAL_AD_SHOW_FAILED becomes the message "INTERSTITIAL_AD_SHOW_FAILED".
     */
    enum class ShowErrorCode {
        INTERSTITIAL_AD_OFF_ON_CONFIG,
        INTERSTITIAL_AD_CAN_NOT_SHOW_MORE,
        INTERSTITIAL_AD_ERROR_CHECK_CAN_SHOW,
        INTERSTITIAL_AD_ERROR_CHECK_CAN_SHOW_ACTIVITY,
        INTERSTITIAL_AD_ERROR_IS_OPENED_PIP_ACTIVITY,
        INTERSTITIAL_AD_SHOW_FAILED
    }
}
