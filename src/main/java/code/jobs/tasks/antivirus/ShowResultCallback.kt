/*
 * Failure callback that ends the given scan session by calling finishScan with true, ignoring the
 * failure details.
 */
package code.jobs.tasks.antivirus

import code.jobs.tasks._base.TaskResult

class ShowResultCallback(
    private val task: AntivirusScanTask,
    private val session: AntivirusScanTask.ScanSession
) : (TaskResult.Failure) -> Unit {
    override fun invoke(failure: TaskResult.Failure) {
        task.finishScan(session, true)
    }
}
