package com.belreren.ads_sdk_manager.data.errors

/**
 * Why an interstitial was not loaded, with the network's status code and messages if any.
 */
data class AdsErrorDetails(
    val type: InterstitialLoadException.AdErrorCode,
    val exception: Throwable?,
    val code: Int?,
    val reason: String?,
    val description: String?
)
