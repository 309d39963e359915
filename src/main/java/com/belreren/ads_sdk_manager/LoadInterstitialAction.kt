/*
 * Tries a Yandex load and reports false at once if it is refused; otherwise ConsentResultCallback
 * delivers the result later.
 */
package com.belreren.ads_sdk_manager

import com.belreren.ads_sdk_manager.callbacks.OwnedCallback

internal class LoadInterstitialAction(
    private val adsManager: AdsManager,
    private val resultCallback: OwnedCallback
) : () -> Unit {
    override fun invoke() {
        adsManager.tryLoadYandexInterstitialTrueActionAd(
            ConsentResultCallback(resultCallback)
        )?.let {
            return@invoke
        }
        resultCallback.notifyResult(false)
    }
}
