/*
 * Holds computed battery capacity figures alongside the system-reported health and a flag for
 * showing it.
 */
package code.data

import code.utils.tools.BatteryHealth

data class BatterStatusData(
    val healthPercent: Int,
    val maxOriginalCapacity: Int,
    val maxCurrentCapacity: Int,
    val lostCapacity: Int,
    val isShowHealthBySystem: Boolean,
    val healthBySystem: BatteryHealth
)
