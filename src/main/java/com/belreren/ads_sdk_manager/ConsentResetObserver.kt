/*
 * On a successful retried load, removes both retry observers; on failure, posts retryLoadRunnable
 * after 30 seconds while retryCount stays above zero.
 */
package com.belreren.ads_sdk_manager

internal class ConsentResetObserver(val adsManager: AdsManager) : (Boolean) -> Unit {
    override fun invoke(isSuccess: Boolean) {
        if (isSuccess) {
            with(adsManager) {
                resetLoadAdObserverOnChangeNetworkStatus()
                resetAdsObserverOnChangeCurrentActivityOnLifecycle()
            }
        } else if (adsManager.retryCount > 0) {
            adsManager.mainHandler?.postDelayed(adsManager.retryLoadRunnable, 30000)
        }

    }
}
