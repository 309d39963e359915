/*
 * Wraps a status callback as a success handler. The OptimizationTaskProgress inside each
 * TaskResult.Success goes through progressMapper, and the resulting OptimizationProcessStatus is
 * passed to onStatus.
 */
package code.view_model.more_clean

import code.data.OptimizationProcessStatus
import code.data.OptimizationTaskProgress
import code.jobs.tasks._base.TaskResult

class ScreenshotProgressMapper(
    private val onStatus: (OptimizationProcessStatus) -> Unit,
    private val progressMapper: (OptimizationTaskProgress) -> OptimizationProcessStatus
) : (TaskResult.Success<OptimizationTaskProgress>) -> Unit {

    override fun invoke(it: TaskResult.Success<OptimizationTaskProgress>) {
        onStatus.invoke(progressMapper(it.result))
    }
}
