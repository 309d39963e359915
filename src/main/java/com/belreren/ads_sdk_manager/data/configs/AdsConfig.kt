package com.belreren.ads_sdk_manager.data.configs

data class AdsConfig(
    val dayToStart: Int,
    val supportUnstoppableAds: Boolean = true,
    val adUnitId: String,
    override val listener: AdEventListener?
) : ListenerProvider
