package code.jobs.tasks._base

import code.data.OptimizationActionStatus
import code.jobs.tasks._base.TaskWithResult.ActionResult

class StatusCallback(
    private val task: OptimizationTask<*>,
    private val callback: ((OptimizationActionStatus, TaskResult.Error<Any?, ActionResult>) -> Unit)?
) : Function1<TaskResult.Error<Any?, ActionResult>, Unit> {
    /**
     * The status is built before the null-safe call, so it is produced even when no callback was
     * given.
     */
    override fun invoke(failure: TaskResult.Error<Any?, ActionResult>) {
        task.config.statusFor(failure.error).let { status ->
            callback?.invoke(status, failure)
        }
    }
}
