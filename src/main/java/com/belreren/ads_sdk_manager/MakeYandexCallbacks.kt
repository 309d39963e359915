package com.belreren.ads_sdk_manager

import com.belreren.ads_sdk_manager.callbacks.BooleanCallbackSet

/**
 * Factory for lazy that creates the empty callback set for Yandex interstitial loads on first
 * access.
 */
internal class MakeYandexCallbacks : () -> BooleanCallbackSet {
    override fun invoke(): BooleanCallbackSet {
        return BooleanCallbackSet()
    }
}
