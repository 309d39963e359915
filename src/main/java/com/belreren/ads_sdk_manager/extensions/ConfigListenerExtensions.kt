/*
 * Turns failure data into error objects and hands them to the listener of a ListenerProvider.
 * Nothing happens when that listener is null. Load failures, detailed errors and show failures
 * each go to a different listener callback, so the caller picks the helper that matches the kind
 * of failure.
 */
package com.belreren.ads_sdk_manager.extensions

import com.belreren.ads_sdk_manager.data.configs.ListenerProvider
import com.belreren.ads_sdk_manager.data.errors.AdsErrorDetails
import com.belreren.ads_sdk_manager.data.errors.AdsException
import com.belreren.ads_sdk_manager.data.errors.AdsTypedError
import com.belreren.ads_sdk_manager.data.errors.InterstitialLoadException
import com.belreren.ads_sdk_manager.data.errors.InterstitialShowException

fun ListenerProvider.reportError(
    reason: AdsException.AdFailureReason,
    cause: Throwable?
) {
    listener?.onAdLoadFailed(AdsException(reason, cause))
}

fun ListenerProvider.reportErrorDetails(
    reason: InterstitialLoadException.AdErrorCode,
    cause: Throwable? = null,
    statusCode: Int? = null,
    message: String? = null,
    details: String? = null
) {
    listener?.onAdError(AdsErrorDetails(reason, cause, statusCode, message, details))
}

fun ListenerProvider.reportTypedError(
    type: InterstitialShowException.ShowErrorCode,
    statusCode: Int? = null,
    message: String? = null,
    details: String? = null
) {
    // The cause slot is always null here, because this helper takes no throwable.
    listener?.onAdShowFailed(AdsTypedError(type, null, statusCode, message, details))
}
