/*
 * Finishes an AdMob interstitial load that races a timeout, sharing Ref holders with the code that
 * created it. It marks the load finished and does nothing once timedOut is set. On success it
 * calls onTimeout, cancels and clears the manager's retryRunnable, and reports true. On failure it
 * either runs a pending retry at once or reports false, but only while resultFlag is still null.
 */
package com.belreren.ads_sdk_manager

import com.belreren.ads_sdk_manager.utils.AdsLogger
import kotlin.jvm.internal.Ref

class AdMobInterstitialTimerCallback(
    private val loadFinished: Ref.ObjectRef<Any?>,
    private val timedOut: Ref.BooleanRef,
    private val onTimeout: () -> Unit,
    private val adsManager: AdsManager,
    private val onResult: (Boolean) -> Unit,
    private val resultFlag: Ref.ObjectRef<Any?>
) : (Boolean) -> Unit {
    override fun invoke(success: Boolean) {
        AdsLogger.logInfo(
            AdsManager.TAG,
            "AdMob tryLoadInterstitialTrueActionAdWithTimer(LOAD FINISH: $success)"
        )
        loadFinished.element = null // зафиксировали, что load завершён
        if (timedOut.element) return // таймаут уже обработан окружением

        if (success) {
            // успешная загрузка до таймаута – отменяем главный таймер,
            // останавливаем таймер запуска Yandex и возвращаем результат
            onTimeout()
            adsManager.retryRunnable?.let {
                adsManager.mainHandler.removeCallbacks(it)
            }
            adsManager.retryRunnable = null
            onResult(true)
        } else {

            // On failure, a scheduled retry is pulled from the handler and run immediately instead
            // of waiting for its delay.
            if (adsManager.retryRunnable is Runnable) {
                adsManager.mainHandler.removeCallbacks(adsManager.retryRunnable as Runnable)
                adsManager.retryRunnable?.run()
            } else {
                if (resultFlag.element == null) {
                    onResult(false)
                }
            }
        }
    }
}
