/*
 * Factory for lazy that creates the empty callback set for AdMob interstitial loads on first
 * access.
 */
package com.belreren.ads_sdk_manager

import com.belreren.ads_sdk_manager.callbacks.BooleanCallbackSet

internal class MakeAdMobCallbacks : () -> BooleanCallbackSet {
    override fun invoke(): BooleanCallbackSet {
        return BooleanCallbackSet()
    }
}
