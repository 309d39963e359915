/*
 * Handles a successful UMP consent info update and marks consent as initialized. When ads cannot
 * be requested yet, it loads the consent form with the given activity, stores the form on the
 * manager and tries to show it; if the form fails to load, the error code goes to
 * handleConsentErrors2. When ads can be requested, it clears isConsentLoading and reports success,
 * with a reason derived from the stored consent status.
 */
package com.belreren.ads_sdk_manager

import android.app.Activity
import com.google.android.ump.ConsentInformation
import com.google.android.ump.UserMessagingPlatform
import com.belreren.ads_sdk_manager.data.AdsResult
import com.belreren.ads_sdk_manager.utils.AdsLogger

class ConsentInfoUpdateSuccessListener(
    private val adsManager: AdsManager,
    private val consentInfo: ConsentInformation,
    private val activity: Activity
) : ConsentInformation.OnConsentInfoUpdateSuccessListener {

    override fun onConsentInfoUpdateSuccess() {
        val consentInfoStr = adsManager.consentInfoToString(consentInfo)
        val message = "Consent info: $consentInfoStr"
        AdsLogger.logDebug(AdsManager.TAG, message)

        adsManager.isConsentInitialized.set(true)

        if (!consentInfo.canRequestAds()) {
            val message = "run UserMessagingPlatform.loadConsentForm()"
            AdsLogger.logDebug(AdsManager.TAG, message)
            // Unlike the other branch, this path leaves isConsentLoading unchanged while the form
            // is loaded and shown.
            UserMessagingPlatform.loadConsentForm(
                activity,
                { consentForm -> adsManager.consentForm = consentForm as com.google.android.ump.b; adsManager.tryShowConsentForm2(consentInfo) },
                { formError -> adsManager.handleConsentErrors2(formError.errorCode) },
            )
        } else {
            val message =
                "After requestConsentInfoUpdate not need load consent form, canRequestAds = true"
            AdsLogger.logDebug(AdsManager.TAG, message)

            adsManager.isConsentLoading = false
            val reason: AdsResult.ConsentReason
            // NOT_REQUIRED is chosen only for that exact status; any other status, or a null
            // consentInfo on the manager, yields ALREADY_OBTAINED.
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
        }
    }
}
