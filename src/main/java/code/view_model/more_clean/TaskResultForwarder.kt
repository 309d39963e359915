/*
 * Passes the error held by each task failure on to `onResult`, nothing else.
 */
package code.view_model.more_clean

import code.jobs.tasks._base.TaskResult

class TaskResultForwarder(
    private val onResult: ProgressCallback
) : (TaskResult.Failure) -> Unit {
    override fun invoke(failure: TaskResult.Failure) { onResult(failure.error) }
}
