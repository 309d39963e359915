/*
 * Resumes an optimization from an existing status. It takes the status's items, keeps those
 * `remainingItems` returns for the status's done count, and starts the wrapped launcher on them
 * with the same three callbacks. The converter it passes is built from progress derived from the
 * status, the number 1, and the status itself.
 */
package code.view_model.more_clean

import code.data.OptimizationProcessStatus
import code.data.OptimizationTaskProgress
import code.data.ProcessInfo
import code.utils.extensions.remainingItems
import kotlinx.coroutines.Job

class OptimizationLauncher(
    private val launcher: (List<ProcessInfo>, (OptimizationProcessStatus) -> Unit, () -> Unit, (OptimizationProcessStatus) -> Unit, (OptimizationTaskProgress) -> OptimizationProcessStatus) -> Job
) : (OptimizationProcessStatus, (OptimizationProcessStatus) -> Unit, () -> Unit, (OptimizationProcessStatus) -> Unit) -> Job {
    override fun invoke(status: OptimizationProcessStatus, onProgress: (OptimizationProcessStatus) -> Unit, onError: () -> Unit, onComplete: (OptimizationProcessStatus) -> Unit): Job {
        val allItems = status.items
        val items = remainingItems(status.doneCount, allItems)
        val progress = OptimizationTaskProgress.fromStatus(status)
        val applier = androidx.navigation.N(progress, 1, status)
        return launcher(items, onProgress, onError, onComplete, applier)
    }
}
