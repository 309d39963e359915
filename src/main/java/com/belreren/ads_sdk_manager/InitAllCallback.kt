package com.belreren.ads_sdk_manager

import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

/**
 * Once both ad networks have reported, retries loading on network and activity changes
 * if at least one network initialized but nothing was loaded.
 */
internal class InitAllCallback(
    private val isAnyLoaded: AtomicBoolean,
    private val remaining: AtomicInteger,
    private val isAnyInitialized: AtomicBoolean,
    private val adsManager: AdsManager,
) : (Boolean) -> Unit {
    override  fun invoke(isSuccess: Boolean) {
        isAnyLoaded.set(isAnyLoaded.get() || isSuccess)
        // decrementAndGet reaches 0 only on the second report. The retry observers are therefore
        // installed at most once per tryInitAndLoadAds2 call, and only when something initialized
        // but nothing loaded.
        if (remaining.decrementAndGet() == 0 && isAnyInitialized.get() && !isAnyLoaded.get()) {
            with(adsManager) {
                resetLoadAdObserverOnChangeNetworkStatus()
                networkLiveData.observeForever(adLoadNetworkObserver)
                resetAdsObserverOnChangeCurrentActivityOnLifecycle()
                activityLiveData.observeForever(adLoadActivityObserver)
            }
        }
    }
}
