/*
 * Starts a Yandex interstitial load with a new YandexInterstitialLoadCallback. It returns whether
 * that callback had already reported success by the time the load call returned.
 */
package com.belreren.ads_sdk_manager

import com.belreren.ads_sdk_manager.utils.AdsLogger
import kotlin.jvm.internal.Ref

class LoadYandexAction(
    private val loadFinished: Ref.ObjectRef<Any?>,
    private val adsManager: AdsManager,
    private val onResult: (Boolean) -> Unit,
    private val timedOut: Ref.BooleanRef,
    private val cancelMainTimer: () -> Unit,
    private val cancelYandexTimer: () -> Unit,
    private val resultFlag: Ref.ObjectRef<Any?>
) : (() -> (Boolean)) {
    override fun invoke(): Boolean {
        AdsLogger.logDebug(AdsManager.TAG, "loadYandex.invoke()")

        val loadedFlag = Ref.BooleanRef().apply { element = false }

        val callback = YandexInterstitialLoadCallback(
            loadFinished, timedOut,
            cancelMainTimer,
            cancelYandexTimer,
            loadedFlag,
            onResult,
            resultFlag
        )

        // A null result reports false at once and is replaced by Unit, so loadFinished always
        // holds a non-null value when this method returns, even if the callback already cleared
        // it.
        var result: Any? = adsManager.tryLoadYandexInterstitialTrueActionAd(callback)
        if (result == null) {
            onResult(false)
            result = Unit
        }
        loadFinished.element = result //зафиксировали результат
        return loadedFlag.element
    }
}
