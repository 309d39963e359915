package com.belreren.ads_sdk_manager

import com.belreren.ads_sdk_manager.interfaces.IAdsManager

class AdsManagerFactory {
    companion object {
        /**
         * A constructor reference, so each call builds a new AdsManager.
         */
        val instance: (IAdsManager) -> AdsManager = ::AdsManager
    }
}
