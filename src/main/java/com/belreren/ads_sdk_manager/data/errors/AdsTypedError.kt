package com.belreren.ads_sdk_manager.data.errors

/**
 * Why an interstitial was not shown, with the network's status code and messages if any.
 */
data class AdsTypedError(
    val type: InterstitialShowException.ShowErrorCode,
    val exception: Throwable?,
    val code: Int?,
    val reason: String?,
    val description: String?
)
