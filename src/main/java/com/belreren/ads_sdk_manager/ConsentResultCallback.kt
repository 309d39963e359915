/*
 * Forwards a Yandex load result unchanged to the wrapped OwnedCallback.
 */
package com.belreren.ads_sdk_manager

import com.belreren.ads_sdk_manager.callbacks.OwnedCallback

internal class ConsentResultCallback(
    private val resultCallback: OwnedCallback
) : (Boolean) -> Unit {

    override fun invoke(isSuccess: Boolean) {
        resultCallback.notifyResult(isSuccess)
    }
}
