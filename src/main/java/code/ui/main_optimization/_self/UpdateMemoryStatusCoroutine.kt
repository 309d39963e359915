/*
 * Reads used, total and free internal memory and computes the percentage not in use. It then
 * passes free bytes and that percentage to the view on the UI thread.
 */
package code.ui.main_optimization._self

import code.utils.tools.StorageTools
import kotlin.math.roundToInt

internal suspend fun OptimizationPresenter.updateMemoryStatus() {
        val memUsed = StorageTools.getUsedMemoryInternal()
        val memTotal = StorageTools.getTotalMemoryInternal()
        val memFree = StorageTools.getFreeMemoryInternal()
        // Example: 30 used of 120 total gives 100 × (1 − 0.25) = 75.
        val memPercent = 100f * (1 - memUsed.toFloat() / memTotal)
        runOnUi {
            view?.showTimer(bytes = memFree, percent = memPercent.roundToInt().toByte())
        }
}
