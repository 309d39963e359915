/*
 * Each call adds one to the confidentiality percent, refreshes the shown total, and cancels the
 * supplied scope once that percent reaches 100 or more.
 */
package code.jobs.tasks.antivirus

import code.data.AntivirusScanResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

class ConfidentialityPercentUpdater(private val scope: CoroutineScope) : (AntivirusScanResult) -> Unit {
    override fun invoke(result: AntivirusScanResult) {
        result.confidentiality.percent = result.confidentiality.percent + 1
        result.updateTotalPercentToShow()
        // Using >= means a percent that is already past 100 also stops the scope.
        if (result.confidentiality.percent >= 100) {
            scope.cancel()
        }
    }
}
