/*
 * Starts a force-stop run as a function value that takes a status and three callbacks. It calls
 * startJob with onError and onComplete. If runImmediately is set, it completes the job at once, so
 * JobCompletionHandler calls onComplete without visiting any item. Otherwise it starts the first
 * of items through advanceToItem(0).
 */
package code.view_model._base

import code.data.OptimizationProcessStatus
import code.data.ProcessInfo

import kotlinx.coroutines.CompletableJob

class StartProcessFunction(
    private val viewModel: BaseForceStopOptimizationActionViewModel<*>,
    private val listener: BaseForceStopOptimizationActionViewModel.Listener,
    private val runImmediately: Boolean,
    private val items: List<ProcessInfo>
): (OptimizationProcessStatus, (OptimizationProcessStatus) -> Unit, () -> Unit, (OptimizationProcessStatus) -> Unit) -> CompletableJob {
    override fun invoke(
        status: OptimizationProcessStatus,
        onProgress: (OptimizationProcessStatus) -> Unit,
        onError: () -> Unit,
        onComplete: (OptimizationProcessStatus) -> Unit
    ): CompletableJob {
        val job = viewModel.startJob(listener, status, onError, onComplete)
        if (runImmediately) {
            job.complete()
        } else {
            viewModel.advanceToItem(0, items)
        }
        return job
    }
}
