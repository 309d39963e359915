/*
 * Parameters for an EEA consent request; both optional settings default to null.
 */
package com.belreren.ads_sdk_manager.data.params

import com.belreren.ads_sdk_manager.data.AdsResult

data class ConsentForEeaParams(
    val testDeviceHashedIds: List<String>? = null,
    val isEeaDebugGeography: Boolean? = null,
    val resultCallback: (AdsResult) -> Unit
) {
}
