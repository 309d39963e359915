/*
 * Selector used by the info tab's state collection to take the draining apps list, possibly null,
 * from the battery manager data.
 */
package code.ui.main_optimization.battery.tab_info

import code.data.BatteryDrainingApp
import code.data.IBatteryManagerData

internal object DrainingAppsSelector : Function1<IBatteryManagerData, List<BatteryDrainingApp>?> {
    override fun invoke(data: IBatteryManagerData): List<BatteryDrainingApp>? =
        data.drainingApps
}
