/*
 * Handles a failed UMP consent info update. It logs the error along with the current consent info,
 * clears isConsentLoading and still marks consent as initialized. If the manager can request ads
 * anyway, it reports success through onConsentInitialized. Otherwise it passes the error code to
 * handleConsentErrors2 and sends an UPDATE_INFO_FAILED result to the result callback.
 */
package com.belreren.ads_sdk_manager

import com.google.android.ump.ConsentInformation
import com.google.android.ump.FormError
import com.belreren.ads_sdk_manager.data.AdsResult
import com.belreren.ads_sdk_manager.utils.AdsLogger

class ConsentInfoUpdateFailureListener(
    private val adsManager: AdsManager,
    private val consentInfo: ConsentInformation
) :
    ConsentInformation.OnConsentInfoUpdateFailureListener {
    override fun onConsentInfoUpdateFailure(formError: FormError) {
        val message =
            "Consent info update failed. Error #${formError.errorCode}: ${formError.message}" +
                "\nconsentInfo: ${adsManager.consentInfoToString(consentInfo)}"
        AdsLogger.logError(AdsManager.TAG, message)
        adsManager.isConsentLoading = false
        adsManager.isConsentInitialized.set(true)
        if (adsManager.canRequestAds()) {
            val reason: AdsResult.ConsentReason
            // The reason is NOT_REQUIRED only when the manager's stored consent status equals
            // NOT_REQUIRED; any other status, including a null consentInfo, gives
            // ALREADY_OBTAINED.
            adsManager.consentInfo?.consentStatus.let {
                if (it == ConsentInformation.ConsentStatus.NOT_REQUIRED) {
                    reason = AdsResult.ConsentReason.NOT_REQUIRED
                } else {
                    reason = AdsResult.ConsentReason.ALREADY_OBTAINED
                }
            }
            adsManager.onConsentInitialized(
                AdsResult(
                    canRequestAdsProp = true,
                    reason = reason
                )
            )
        } else {
            adsManager.handleConsentErrors2(formError.errorCode)
            adsManager.adsParamsCallbacks?.resultCallback?.invoke(
                AdsResult(
                    canRequestAdsProp = consentInfo.canRequestAds(),
                    reason = AdsResult.ConsentReason.UPDATE_INFO_FAILED
                )
            )
        }
    }
}
