/*
 * Acts as a load-result callback: it logs the status, sets the shared resultRef to true whether
 * the status is true or false, then forwards the status to ownedCallback.
 */
package com.belreren.ads_sdk_manager

import com.belreren.ads_sdk_manager.callbacks.OwnedCallback
import com.belreren.ads_sdk_manager.utils.AdsLogger
import kotlin.jvm.internal.Ref

internal class FinishResultHandler(
    private val resultRef: Ref.BooleanRef,
    private val ownedCallback: OwnedCallback,
) : (Boolean) -> Unit {
    override fun invoke(adLoadStatus: Boolean) {
        AdsLogger.logDebug(AdsManager.TAG, "onFinishResult.invoke($adLoadStatus)")
        resultRef.element = true
        ownedCallback.notifyResult(adLoadStatus)
    }
}
