/*
 * Exposes the AdsManager constructor as a function from AdsHost to AdsManager.
 */
package com.belreren.ads_sdk_manager

import com.belreren.ads_sdk_manager.interfaces.AdsHost

class AdsManagerFactory {
    companion object {
        val instance: (AdsHost) -> AdsManager = ::AdsManager
    }
}
