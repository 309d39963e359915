/*
 * On task success, maps the `OptimizationTaskProgress` result through `mapper` and hands the
 * resulting `OptimizationProcessStatus` to `onStatus`, once per call.
 */
package code.view_model.more_clean

import code.data.OptimizationProcessStatus
import code.data.OptimizationTaskProgress
import code.jobs.tasks._base.TaskResult

class ProgressMappingCallback(
    private val onStatus: (OptimizationProcessStatus) -> Unit,
    private val mapper: (OptimizationTaskProgress) -> OptimizationProcessStatus
) : (TaskResult.Success<OptimizationTaskProgress>) -> Unit {
    override fun invoke(success: TaskResult.Success<OptimizationTaskProgress>) { onStatus(mapper(success.result)) }
}
