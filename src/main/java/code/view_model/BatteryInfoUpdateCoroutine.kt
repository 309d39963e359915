package code.view_model

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private suspend fun BatteryManagerViewModel.updateBatteryInfo() {
    // Collection runs on IO; the update then runs back on the caller's context.
    val batteryData = withContext(Dispatchers.IO) {
        CollectBatteryInfo()
    }
    updateBatteryData {
        it.copy(additionalInfo = batteryData)
    }
}
