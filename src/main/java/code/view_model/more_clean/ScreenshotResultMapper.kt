/*
 * Wraps an ActionResult callback as a failure handler that unwraps each TaskResult.Failure and
 * passes on only its error.
 */
package code.view_model.more_clean

import code.jobs.tasks._base.TaskResult
import code.jobs.tasks._base.result.ActionResult

class ScreenshotResultMapper(
    private val resultCallback: (ActionResult) -> Unit
) : (TaskResult.Failure) -> Unit {

    override fun invoke(it: TaskResult.Failure) {
        resultCallback.invoke(it.error)
    }
}
