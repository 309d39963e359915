/*
 * On a successful scan task, copies the found count, total count and virus list into the session
 * result and forces the virus percent to 100. It then reports the result through the session
 * callback, if one is set, and finishes the scan.
 */
package code.jobs.tasks.antivirus

import code.data.VirusScanResult
import code.jobs.tasks._base.TaskResult

class ScanResultHandler(
    val scanState: AntivirusScanTask.ScanSession,
    private val scanner: AntivirusScanTask,
    fullScan: Boolean
) : (TaskResult.Success<*>) -> Unit {
    override fun invoke(result: TaskResult.Success<*>) {
        val finalScanResult = (result as TaskResult.Success<*>).result as VirusScanResult
        val value = scanState
        value.result.virusPercent = 100
        value.result.setViruses(
            finalScanResult.countFound,
            finalScanResult.countAll,
            finalScanResult.list
        )
        value.callback?.invoke(value.result)
        AntivirusScanTask.finishScan(scanner, scanState)
    }
}
