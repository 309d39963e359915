/*
 * Selector used by the info tab's state collection to take the battery status field from the
 * battery manager data.
 */
package code.ui.main_optimization.battery.tab_info

import code.data.BatterStatusData
import code.data.IBatteryManagerData

internal object BatteryStatusSelector : Function1<IBatteryManagerData, BatterStatusData?> {
    override fun invoke(data: IBatteryManagerData): BatterStatusData? =
        data.batteryStatusData
}
