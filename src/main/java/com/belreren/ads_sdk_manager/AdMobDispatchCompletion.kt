package com.belreren.ads_sdk_manager

import com.belreren.ads_sdk_manager.data.configs.ListenerProvider

// Event @ Ad has been shown.
val AdMobDispatchCompletion: (ListenerProvider) -> Unit = {
    it.listener?.onAdImpression()
}
