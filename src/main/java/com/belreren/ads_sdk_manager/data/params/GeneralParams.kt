/*
 * Session-wide ad settings, including the purchased-disable flag, the per-session ad total and
 * optional AdMob test devices.
 */
package com.belreren.ads_sdk_manager.data.params

import com.belreren.ads_sdk_manager.interfaces.AdStateController

data class GeneralParams(
    val isPurchasedDisableAds: Boolean,
    val totalNumberAdsBySession: Int,
    val adMobTestDeviceIds: List<String>?,
    val handlerOfOverlayViews: AdStateController
) {
}
