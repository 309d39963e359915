/*
 * Extends launchStateCollectorJob. It keeps only active battery-manager states and maps their data
 * through transform. It then drops null results and consecutive repeats before emitting into
 * collector.
 */
package code.ui.main_optimization.battery._base

import code.data.IBatteryManagerData
import code.view_model.BatteryManagerStateActive

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.mapNotNull

fun <T : Any> BaseBatteryTabPresenter<*>.observeBatteryValueJob(
    collector: FlowCollector<T>,
    transform: (IBatteryManagerData) -> T?
) = launchStateCollectorJob { state ->
    state.filterIsInstance<BatteryManagerStateActive>()
        .mapNotNull { transform(it.data) }
        .distinctUntilChanged()
        .collect(collector)
}
