/*
 * Selector used by the info tab's state collection to take the battery info field from the battery
 * manager data.
 */
package code.ui.main_optimization.battery.tab_info

import code.data.BatteryInfoData
import code.data.IBatteryManagerData

internal object BatteryInfoSelector : Function1<IBatteryManagerData, BatteryInfoData?> {
    override fun invoke(data: IBatteryManagerData): BatteryInfoData? =
        data.batteryInfo
}
