/*
 * Turns a task success result into a status update: the payload is cast to
 * OptimizationTaskProgress, converted by mapper, and then handed to onStatus.
 */
package code.view_model.more_clean

import code.data.OptimizationProcessStatus
import code.data.OptimizationTaskProgress
import code.jobs.tasks._base.TaskResult

internal class ProcessStatusMapper(
    private val onStatus: (OptimizationProcessStatus) -> Unit,
    private val mapper: (OptimizationTaskProgress) -> OptimizationProcessStatus
) : (TaskResult.Success<*>) -> Unit {
    override fun invoke(result: TaskResult.Success<*>) {
        // A payload of any other type throws ClassCastException before either callback runs.
        val progress = result.result as OptimizationTaskProgress
        val status = mapper(progress)
        onStatus(status)
    }
}
