/*
 * Serves as the success callback for the acceleration and battery rescans and logs the finished
 * result at debug level, with its trash type.
 */
package code.jobs.tasks.optimization

import code.data.OptimizationActionStatus
import code.data.TrashType
import code.jobs.tasks._base.TaskResult
import code.utils.tools.Tools
import com.google.android.gms.internal.measurement.W1

class CacheRescanSuccessHandler(
    val owner: ProcessIgnoredAppsChangedTask, val trashType: TrashType.Type
) : (OptimizationActionStatus, TaskResult.Success<*>) -> Unit {
    /**
     * Only trashType and res reach the log; status is unused.
     */
    override fun invoke(status: OptimizationActionStatus, res: TaskResult.Success<*>) {
        Tools.Static.logD(W1.r(owner), "Rescan finished for $trashType: $res")
    }
}
