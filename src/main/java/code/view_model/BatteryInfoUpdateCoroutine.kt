/*
 * Refreshes battery info: collection runs on the IO dispatcher, then the result replaces only the
 * batteryInfo field of the view model's battery data through a copy.
 */
package code.view_model

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private suspend fun BatteryManagerViewModel.updateBatteryInfo() {
    val batteryData = withContext(Dispatchers.IO) {
        collectBatteryInfo()
    }
    updateBatteryData {
        it.copy(batteryInfo = batteryData)
    }
}

class BatteryInfoUpdateCoroutine(private val viewModel: BatteryManagerViewModel, completion: Any?) : suspend () -> Unit {
    override suspend fun invoke() = viewModel.updateBatteryInfo()
}
