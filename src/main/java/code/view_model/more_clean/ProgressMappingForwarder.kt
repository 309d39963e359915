/*
 * Forwards a successful task result as a process status, converting the progress with `mapper`
 * first, then passing the converted value to `onStatus`.
 */
package code.view_model.more_clean

import code.data.OptimizationProcessStatus
import code.data.OptimizationTaskProgress
import code.jobs.tasks._base.TaskResult

class ProgressMappingForwarder(
    private val onStatus: (OptimizationProcessStatus) -> Unit,
    private val mapper: (OptimizationTaskProgress) -> OptimizationProcessStatus
) : (TaskResult.Success<OptimizationTaskProgress>) -> Unit {
    override fun invoke(success: TaskResult.Success<OptimizationTaskProgress>) { onStatus(mapper(success.result)) }
}
