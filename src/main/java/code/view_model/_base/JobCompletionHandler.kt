/*
 * Runs when a force-stop run's job finishes, as attached by startJob. It clears the model's job,
 * handle and listener, detaches backCallback, and then maps the cause. A cancellation (Kotlin's
 * CancellationException is an alias of java.util.concurrent's) clears ManualStopAppService's
 * toast. A ProcessException calls onError, and a null cause calls onComplete with the status. Any
 * other cause is logged, and then onError runs.
 */
package code.view_model._base

import code.data.OptimizationProcessStatus
import code.jobs.services.ManualStopAppService
import code.utils.tools.Tools

import com.google.android.gms.internal.measurement.W1

import java.util.concurrent.CancellationException

import kotlinx.coroutines.CompletableJob

class JobCompletionHandler(
    private val viewModel: BaseForceStopOptimizationActionViewModel<*>,
    private val expectedJob: CompletableJob,
    private val onError: () -> Unit,
    private val onComplete: (OptimizationProcessStatus) -> Unit,
    private val status: OptimizationProcessStatus
): (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        // A job from an earlier run that ends after a newer startJob fails this check and changes
        // nothing.
        if (viewModel.coroutineJob == expectedJob) {
            viewModel.coroutineJob = null
            viewModel.coroutineHandle = null
            viewModel.listener?.removeOnNewIntentListener(viewModel.backCallback)
            viewModel.listener = null
            when(cause) {
                is CancellationException -> {
                    ManualStopAppService.Companion.clearToast()
                }
                is BaseForceStopOptimizationActionViewModel.ProcessException -> onError()
                else -> {
                    if (cause == null) {
                        onComplete(status)
                    } else {
                        Tools.Static.logE(W1.r(viewModel), "Unexpected invocation error: $cause")
                        onError()
                    }
                }
            }
        }
    }
}
