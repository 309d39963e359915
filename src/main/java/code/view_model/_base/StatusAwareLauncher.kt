/*
 * Wraps the view model's launchOperation as a four-argument function value that returns the
 * launched Job, starting the job immediately only for advanced statuses.
 */
package code.view_model._base

import code.data.OptimizationProcessData
import code.data.OptimizationProcessStatus

import kotlinx.coroutines.Job

class StatusAwareLauncher(
    private val viewModel: BaseForceStopOptimizationActionViewModel<OptimizationProcessData>,
    private val sourceCallback: BaseForceStopOptimizationActionViewModel.Listener
) :
    (OptimizationProcessStatus, (Any?) -> Unit, () -> Unit, (OptimizationProcessData) -> Unit) -> Any {
    override fun invoke(
        status: OptimizationProcessStatus,
        unused: (Any?) -> Unit,
        onError: () -> Unit,
        onComplete: (OptimizationProcessData) -> Unit
    ): Any {
        // The second argument is ignored, and onError and onComplete pass through unchanged.
        val job: Job = BaseForceStopOptimizationActionViewModel.launchOperation(
            viewModel,
            sourceCallback,
            status,
            onError,
            onComplete
        )
        // Advanced stages are started right away
        if (status.isAdvanced) {
            job.start()
        }
        return job
    }


}
