/*
 * Removes the manager's pending delayedRunnable from the main handler, then clears the field, so a
 * repeated call does nothing.
 */
package com.belreren.ads_sdk_manager

import com.belreren.ads_sdk_manager.utils.AdsLogger

class CancelMainTimerAction(
    private val adsManager: AdsManager,
) : (() -> (Unit)) {
    override fun invoke() {
        AdsLogger.logDebug(AdsManager.TAG, "cancelMainTimer.invoke()")
        adsManager.delayedRunnable?.let { adsManager.mainHandler.removeCallbacks(it) }
        adsManager.delayedRunnable = null //очистка
    }
}
