/*
 * Turns each successful progress event into a status by running mapper on its result, then hands
 * that status to onStatus. mapper runs exactly once per event.
 */
package code.view_model.more_clean

import code.data.OptimizationProcessStatus
import code.data.OptimizationTaskProgress
import code.jobs.tasks._base.TaskEvent

class ProgressStatusForwarder(
    private val onStatus: (OptimizationProcessStatus) -> Unit,
    private val mapper: (OptimizationTaskProgress) -> OptimizationProcessStatus
) : Function1<TaskEvent.Success<OptimizationTaskProgress>, Unit> {
    override fun invoke(it: TaskEvent.Success<OptimizationTaskProgress>) {
        val result = mapper(it.result)
        onStatus(result)
    }
}
