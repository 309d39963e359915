/*
 * Adapts a successful task result into a status from the task's config, then passes that status
 * and the result to the optional caller callback.
 */
package code.jobs.tasks._base

import code.data.OptimizationActionStatus
import code.data.TrashType

class TrashCallback(
    private val task: OptimizationTask<*>,
    private val callback: ((OptimizationActionStatus, TaskResult.Success<TrashType>) -> Unit)?
) : Function1<TaskResult.Success<TrashType>, Unit> {
    override fun invoke(success: TaskResult.Success<TrashType>) {
        // The status is derived from the produced TrashType, so it is built whether or not a
        // callback exists.
        task.config.statusOf(success.result).let { status ->
            callback?.invoke(status, success)
        }
    }
}
