/*
 * Immutable value pairing a placement name with an unstoppable-ads flag.
 */
package com.belreren.ads_sdk_manager.data

data class AdsPlacement(
    val name: String,
    val isUnstoppableAds: Boolean,
) {
}
