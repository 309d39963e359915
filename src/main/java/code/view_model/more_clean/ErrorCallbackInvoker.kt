/*
 * On task failure, calls `onDone` with no arguments; failure details are dropped.
 */
package code.view_model.more_clean

import code.jobs.tasks._base.TaskResult

class ErrorCallbackInvoker(
    private val onDone: () -> Unit
) : (TaskResult.Failure) -> Unit {
    override fun invoke(failure: TaskResult.Failure) = onDone()
}
