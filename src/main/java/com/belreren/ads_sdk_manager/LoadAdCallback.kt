/*
 * Chains the AdMob load: success goes to the owner's callback, and failure falls through to a
 * Yandex load.
 */
package com.belreren.ads_sdk_manager

import com.belreren.ads_sdk_manager.callbacks.OwnedCallback

internal class LoadAdCallback(
    private val resultCallback: OwnedCallback,
    private val loadAdAction: LoadInterstitialAction
) : (Boolean) -> Unit {
    override fun invoke(isSuccess: Boolean) {
        if (isSuccess) {
            resultCallback.notifyResult(true)
        } else {
            loadAdAction()
        }
    }
}
