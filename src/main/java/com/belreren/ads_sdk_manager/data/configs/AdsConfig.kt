/*
 * Ad unit configuration that also exposes its listener through ListenerProvider.
 */
package com.belreren.ads_sdk_manager.data.configs

data class AdsConfig(
    val daysToStart: Int,
    val unitId: String,
    @get:JvmName("listenerValue") val listener: AdEventListener?,
    val isUnstoppable: Boolean = true
) : ListenerProvider {
    override fun getListener(): AdEventListener? = listener
}
