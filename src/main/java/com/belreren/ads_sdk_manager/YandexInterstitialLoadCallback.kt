/*
 * Finishes a Yandex interstitial load that races a timeout, using Ref holders shared with
 * LoadYandexAction. It clears loadFinished and ignores the result once timedOut is set. On success
 * it calls both timer callbacks, sets loadedFlag and reports true. On failure it reports false
 * only while resultFlag is still null.
 */
package com.belreren.ads_sdk_manager

import com.belreren.ads_sdk_manager.utils.AdsLogger
import kotlin.jvm.internal.Ref

class YandexInterstitialLoadCallback(
    private val loadFinished: Ref.ObjectRef<Any?>,
    private val timedOut: Ref.BooleanRef,
    private val onTimeout: () -> Unit,
    private val onCancel: () -> Unit,
    private val loadedFlag: Ref.BooleanRef,
    private val onResult: (Boolean) -> Unit,
    private val resultFlag: Ref.ObjectRef<Any?>
) : (Boolean) -> Unit {
    override fun invoke(success: Boolean) {
        AdsLogger.logInfo(
            AdsManager.TAG,
            "Yandex tryLoadInterstitialTrueActionAdWithTimer(LOAD FINISH: $success)"
        )
        loadFinished.element = null
        if (timedOut.element) return

        if (success) {
            onTimeout()
            onCancel()

            loadedFlag.element = true
            onResult(true)
        } else {
            if (resultFlag.element == null) {
                onResult(false)
            }
        }
    }
}
