/*
 * Removes the manager's pending retryRunnable from the main handler, then clears the field, so a
 * repeated call does nothing.
 */
package com.belreren.ads_sdk_manager

import com.belreren.ads_sdk_manager.utils.AdsLogger

class CancelYandexTimerAction(
    private val adsManager: AdsManager
) : () -> Unit {
    override fun invoke() {
        AdsLogger.logDebug(AdsManager.TAG, "cancelStartYandexTimer.invoke()")
        adsManager.retryRunnable?.let { adsManager.mainHandler.removeCallbacks(it) }
        adsManager.retryRunnable = null //очистка
    }
}
