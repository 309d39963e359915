/*
 * Each success is handled by converting its progress result via `mapper` and sending the produced
 * status to `onStatus`; nothing is stored between calls.
 */
package code.view_model.more_clean

import code.data.OptimizationProcessStatus
import code.data.OptimizationTaskProgress
import code.jobs.tasks._base.TaskResult

class ProgressMappingHandler(
    private val onStatus: (OptimizationProcessStatus) -> Unit,
    private val mapper: (OptimizationTaskProgress) -> OptimizationProcessStatus
) : (TaskResult.Success<OptimizationTaskProgress>) -> Unit {
    override fun invoke(success: TaskResult.Success<OptimizationTaskProgress>) { onStatus(mapper(success.result)) }
}
