/*
 * Serves as the success callback of the unused-apps rescan and logs the reported result at info
 * level with its trash type.
 */
package code.jobs.tasks.optimization

import code.data.OptimizationActionStatus
import code.data.TrashType
import code.jobs.tasks._base.TaskResult
import code.utils.tools.Tools
import com.google.android.gms.internal.measurement.W1

class UnusedAppsRescanResultHandler(
    val owner: ProcessIgnoredUnusedAppsChangedTask, val trashType: TrashType.Type
) : (OptimizationActionStatus, TaskResult.Success<*>) -> Unit {
    /**
     * Only the trash type and the result are logged; status is unused.
     */
    override fun invoke(status: OptimizationActionStatus, res: TaskResult.Success<*>) {
        Tools.Static.logI(W1.r(owner), "New step for $trashType: $res")
    }
}
