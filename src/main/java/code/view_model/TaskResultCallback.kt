/*
 * Adapts a failure callback by passing only the failure's error on to the listener.
 */
package code.view_model

import code.jobs.tasks._base.ActionResult
import code.jobs.tasks._base.TaskResult

internal class TaskResultCallback(
    private val callback: (ActionResult) -> Unit
) : (TaskResult.Failure) -> Unit {
    override fun invoke(p1: TaskResult.Failure) {
        callback.invoke(p1.error)
    }
}
