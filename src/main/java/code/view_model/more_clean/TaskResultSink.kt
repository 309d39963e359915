/*
 * Task failures end here: only their error value reaches the `ProgressCallback`.
 */
package code.view_model.more_clean

import code.jobs.tasks._base.TaskResult

class TaskResultSink(
    private val onResult: ProgressCallback
) : (TaskResult.Failure) -> Unit {
    override fun invoke(failure: TaskResult.Failure) { onResult(failure.error) }
}
