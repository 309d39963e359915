/*
 * Adapts a task's failure callback by passing on only the failure's error.
 */
package code.view_model

import code.jobs.tasks._base.ActionResult
import code.jobs.tasks._base.TaskResult

class TaskResultForwarder(
    private val callback: (ActionResult.Error) -> Unit
) : (TaskResult.Failure) -> Unit {
    override fun invoke(it: TaskResult.Failure) =
        callback(it.error)
}
