/*
 * Resumes a saved force-stop run in two calls: startJob builds the run's job from the saved
 * status, then advanceToItem moves to the saved position.
 */
package code.view_model._base

import code.data.OptimizationProcessStatus
import kotlinx.coroutines.CompletableJob

/**
 * Restores a force-stop run that was in progress: starts its job again and carries on from the
 * first app not yet done.
 */
class RestoreProcessFunction(
    private val viewModel: BaseForceStopOptimizationActionViewModel<*>,
    private val listener: BaseForceStopOptimizationActionViewModel.Listener
) : (OptimizationProcessStatus, (OptimizationProcessStatus) -> Unit, () -> Unit, (OptimizationProcessStatus) -> Unit) -> CompletableJob {

    override fun invoke(
        status: OptimizationProcessStatus,
        onStatus: (OptimizationProcessStatus) -> Unit,
        onError: () -> Unit,
        onComplete: (OptimizationProcessStatus) -> Unit
    ): CompletableJob {
        // The onStatus callback is not passed on; only onError and onComplete reach startJob.
        val job = viewModel.startJob(listener, status, onError, onComplete)
        // Example: with doneCount 3 and five items, the run carries on at the item after the first
        // three. The job is returned so the caller can cancel or complete the restored run.
        viewModel.advanceToItem(status.doneCount, status.items)
        return job
    }
}
