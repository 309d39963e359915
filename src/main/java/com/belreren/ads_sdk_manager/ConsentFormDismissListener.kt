/*
 * Handles the dismissal of the UMP consent form for an AdsManager, first clearing
 * isConsentShowing. A form error is either ignored or passed to handleConsentErrors2 and then to
 * the result callback. A dismissal without error logs the new consent info and passes an AdsResult
 * with reason FORM_SHOWED to onConsentInitialized.
 */
package com.belreren.ads_sdk_manager

import com.google.android.ump.ConsentForm
import com.google.android.ump.ConsentInformation
import com.google.android.ump.FormError
import com.belreren.ads_sdk_manager.data.AdsResult
import com.belreren.ads_sdk_manager.utils.AdsLogger

class ConsentFormDismissListener(
    private val adsManager: AdsManager,
    private val consentInfo: ConsentInformation,
) : ConsentForm.OnConsentFormDismissedListener {
    override fun onConsentFormDismissed(formError: FormError?) {
        adsManager.isConsentShowing = false
        if (formError != null) {
            val hasAtLeastOneActivity =
                adsManager.currentActivity != null
            val errorMessage = formError.message
            val errorCode = formError.errorCode
            // Only an INVALID_OPERATION error with the exact message "Activity is destroyed." is
            // downgraded to a warning, and only while the manager still holds a current activity;
            // any other error goes on to handleConsentErrors2 and the result callback.
            if (errorCode == FormError.ErrorCode.INVALID_OPERATION &&
                errorMessage == "Activity is destroyed." &&
                hasAtLeastOneActivity
            ) {
                val message =
                    "IGNORED: Show consent from failed. Error #$errorCode, message:\"$errorMessage\", hasAtLeastOneActivity:$hasAtLeastOneActivity"
                AdsLogger.logWarning(AdsManager.TAG, message)
                return
            } else {
                val message = "Show consent from failed. Error #$errorCode: $errorMessage"
                AdsLogger.logError(AdsManager.TAG, message)
            }

            adsManager.handleConsentErrors2(errorCode = errorCode)
            // The failure result carries SHOW_FORM_FAILED and the form's error code, and it reads
            // canRequestAds from the current consent info instead of assuming false.
            adsManager.adsParamsCallbacks?.resultCallback?.invoke(
                AdsResult(
                    canRequestAdsProp = consentInfo.canRequestAds(),
                    reason = AdsResult.ConsentReason.SHOW_FORM_FAILED,
                    errorCode = errorCode
                )
            )
            return
        }
        val message =
            "Consent form dismissed. New consent info: ${adsManager.consentInfoToString(consentInfo)}"
        AdsLogger.logInfo(AdsManager.TAG, message)
        adsManager.onConsentInitialized(
            AdsResult(
                canRequestAdsProp = consentInfo.canRequestAds(),
                reason = AdsResult.ConsentReason.FORM_SHOWED
            )
        )
    }
}
