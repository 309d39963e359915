/*
 * Adapts a task failure into a status from the task's config, then passes that status and the
 * failure to the optional caller callback.
 */
package code.jobs.tasks._base

import code.data.OptimizationActionStatus
import code.jobs.tasks._base.TaskWithResult.ActionResult

class StatusCallback(
    private val task: OptimizationTask<*>,
    private val callback: ((OptimizationActionStatus, TaskResult.Failure) -> Unit)?
) : Function1<TaskResult.Failure, Unit> {
    override fun invoke(failure: TaskResult.Failure) {
        // Errors that are not an ActionResult, such as UNKNOWN, fall back to FAILED.
        task.config.statusFor(failure.error as? ActionResult ?: ActionResult.FAILED).let { status ->
            callback?.invoke(status, failure)
        }
    }
}
