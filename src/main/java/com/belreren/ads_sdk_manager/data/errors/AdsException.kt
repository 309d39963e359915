/*
 * An exception whose message is its reason's name, with the underlying error as its cause.
 */
package com.belreren.ads_sdk_manager.data.errors

/**
 * Why an ad network is off or failed to start.
 */
class AdsException(
    val type: AdFailureReason,
    val exception: Throwable?,
    val code: Int? = null,
    val reason: String? = null,
    val description: String? = null
) : Exception(type.name, exception) {

    enum class AdFailureReason {
        AD_OFF_ON_CONFIG,
        PURCHASED_DISABLE_ADS,
        NOT_ENOUGH_DAYS,
        CHECK_IS_AD_ON_FAILED,
        INIT_ERROR
    }
}
