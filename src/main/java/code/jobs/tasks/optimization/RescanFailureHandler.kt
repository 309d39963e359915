/*
 * A function object used as the failure callback for one trash type's rescan. It only logs the
 * error together with that type and ignores the status.
 */
package code.jobs.tasks.optimization

import code.data.OptimizationActionStatus
import code.data.TrashType
import code.jobs.tasks._base.TaskResult
import code.utils.tools.Tools
import com.google.android.gms.internal.measurement.W1

class RescanFailureHandler(
    private val owner: ProcessIgnoredAppsChangedTask,
    private val trashType: TrashType.Type
) : ((OptimizationActionStatus, TaskResult.Failure) -> Unit) {

    override fun invoke(status: OptimizationActionStatus, err: TaskResult.Failure) {
        Tools.Static.logE(W1.r(owner), "Rescan for $trashType is fail: $err")
    }
}
