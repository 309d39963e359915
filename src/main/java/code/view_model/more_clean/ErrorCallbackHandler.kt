/*
 * Maps any task failure to one call of `onDone`, ignoring its contents.
 */
package code.view_model.more_clean

import code.jobs.tasks._base.TaskResult

class ErrorCallbackHandler(
    private val onDone: () -> Unit
) : (TaskResult.Failure) -> Unit {
    override fun invoke(failure: TaskResult.Failure) = onDone()
}
