/*
 * Calls a no-argument callback on task failure, discarding the failure itself.
 */
package code.view_model.more_clean

import code.jobs.tasks._base.TaskResult

class ErrorCallbackAdapter(private val onDone: () -> Unit) : (TaskResult.Failure) -> Unit {
    override fun invoke(failure: TaskResult.Failure) = onDone()
}
