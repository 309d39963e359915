/*
 * Handles a task failure by finishing the stored scan session through
 * AntivirusScanTask.finishScan, without reading the failure value.
 */
package code.jobs.tasks.antivirus

import code.jobs.tasks._base.TaskResult

internal class ScanCompletionCallback(
    val scanner: AntivirusScanTask,
    val scanState: AntivirusScanTask.ScanSession
) : (TaskResult.Failure) -> Unit {

    override fun invoke(error: TaskResult.Failure) {
        AntivirusScanTask.finishScan(scanner, scanState)
    }
}
