/*
 * Serves as the error callback of the unused-apps rescan and logs the failure at error level with
 * its trash type.
 */
package code.jobs.tasks.optimization

import code.data.OptimizationActionStatus
import code.data.TrashType
import code.jobs.tasks._base.TaskResult
import code.utils.tools.Tools
import com.google.android.gms.internal.measurement.W1

class UnusedAppsRescanErrorHandler(
    val owner: ProcessIgnoredUnusedAppsChangedTask, val trashType: TrashType.Type
) : (OptimizationActionStatus, TaskResult.Failure) -> Unit {
    /**
     * The status value is never read.
     */
    override fun invoke(status: OptimizationActionStatus, err: TaskResult.Failure) {
        Tools.Static.logE(W1.r(owner), "Rescan for $trashType is fail: $err")
    }
}
