/*
 * Marks an antivirus scan result as finished in place by setting percent to 100, choosing DANGER
 * or SAFELY from the virus count, and stamping the current time.
 */
package code.jobs.services.workers

import code.data.AntivirusScanResult
import code.data.AntivirusScanState

object ScanResultUpdater : (AntivirusScanResult) -> Unit {

    override fun invoke(result: AntivirusScanResult) {
        result.percent = 100
        if (result.virusFound > 0) {
            result.state = AntivirusScanState.DANGER
        } else if (result.state != AntivirusScanState.DANGER) {
            result.state = AntivirusScanState.SAFELY
        }
        result.lastUpdateDate = System.currentTimeMillis()
    }
}
