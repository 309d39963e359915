/*
 * Success callback that ignores the success value and ends the given scan session through
 * finishScan with true.
 */
package code.jobs.tasks.antivirus

import code.jobs.tasks._base.TaskResult

class ShowVirusPercentCallback(
    private val task: AntivirusScanTask,
    private val session: AntivirusScanTask.ScanSession
) : (TaskResult.Success<*>) -> Unit {
    override fun invoke(success: TaskResult.Success<*>) {
        task.finishScan(session, true)
    }
}
