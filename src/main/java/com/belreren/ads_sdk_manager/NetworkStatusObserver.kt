/*
 * Reacts to network availability changes by cancelling the manager's scheduled retryLoadRunnable.
 * When the network is available, it resets retryCount to 5 and runs the retry immediately; a false
 * or null value only cancels.
 */
package com.belreren.ads_sdk_manager

import androidx.lifecycle.Observer
import com.belreren.ads_sdk_manager.utils.AdsLogger

class NetworkStatusObserver(private val adsManager: AdsManager) : Observer<Boolean?> {
    override fun onChanged(isAvailable: Boolean?) {
        val message = "run loadAdObserverOnChangeNetworkStatus($isAvailable)"
        AdsLogger.logDebug(AdsManager.TAG, message)
        // Сбрасываем текущий запланированный запуск
        adsManager.mainHandler.removeCallbacks(adsManager.retryLoadRunnable)
        if (isAvailable == true) {
            // Когда появилась сеть, снова запускаем цикл попыток
            adsManager.retryCount = 5
            adsManager.retryLoadRunnable.run()
        }
    }
}
