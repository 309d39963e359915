/*
 * Handles the dismissal of the UMP privacy options form and reports the outcome through
 * onComplete. A form error is logged and leads to onComplete(false). Otherwise it logs the new
 * consent info and compares the stored consent purposes with the set captured before the form
 * opened. If they differ and Yandex initialization is flagged, it passes hasAllConsentPurposes to
 * the Yandex MobileAds.setUserConsent call, and it then calls onComplete(true).
 */
package com.belreren.ads_sdk_manager

import com.google.android.ump.ConsentForm
import com.google.android.ump.FormError
import com.belreren.ads_sdk_manager.data.ConsentPurpose
import com.belreren.ads_sdk_manager.utils.AdsLogger
import com.yandex.mobile.ads.common.MobileAds

class PrivacyOptionsFormListener(
    private val adsManager: AdsManager,
    private val onComplete: (Boolean) -> Unit,
    private val prevAcceptedPurposes: Set<ConsentPurpose>
) : ConsentForm.OnConsentFormDismissedListener {
    override fun onConsentFormDismissed(formError: FormError?) {
        adsManager.isConsentShowing = false
        if (formError != null) {
            val message =
                "Show privacy options from failed. Error #${formError.errorCode}: ${formError.message}"
            AdsLogger.logError(AdsManager.TAG, message)
            onComplete(false) // Форма закрыта.
            return
        }
        val consInfo = adsManager.consentInfo
        val consentInfoStr = consInfo?.let { adsManager.consentInfoToString(it) }
        AdsLogger.logDebug(
            AdsManager.TAG,
            "Privacy options form dismissed. New consent info: $consentInfoStr"
        )
        // Если цели изменились, обновляем согласие для Yandex.
        val currentAcceptedPurposes =
            adsManager.getStoredConsentPurposes()
        // Set equality compares membership only, so the same purposes in another order do not
        // count as a change, and in that case Yandex consent is not touched.
        if (prevAcceptedPurposes != currentAcceptedPurposes) {
            AdsLogger.logDebug(
                AdsManager.TAG, "onAcceptedConsentPurposesChanged($currentAcceptedPurposes)"
            )

            //setUserConsent с флагом согласия либо на показ, либо наоборот
            if (adsManager.isYandexInitializing.get()) {
                val userConsentFor: Boolean = adsManager.hasAllConsentPurposes()
                AdsLogger.logDebug(AdsManager.TAG, "Yandex set userConsent=$userConsentFor")
                MobileAds.setUserConsent(userConsentFor)
            }

        }

        onComplete(true) // Вызываем при успешном завершении
    }
}
