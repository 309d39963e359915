/*
 * Factory for lazy that creates the empty callback set held as rewardedAdCallbacks on first
 * access.
 */
package com.belreren.ads_sdk_manager

import com.belreren.ads_sdk_manager.callbacks.BooleanCallbackSet

internal class MakeRewardedAdCallbacks : () -> BooleanCallbackSet {
    override fun invoke(): BooleanCallbackSet {
        return BooleanCallbackSet()
    }
}
