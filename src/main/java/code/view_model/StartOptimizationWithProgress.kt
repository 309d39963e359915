/*
 * Starts a cache-clearing run from an existing status. Both app-cache types start the find task.
 * Any other type starts the clear-files task on the status's own items, filtered by paths and
 * passed with the done count to remainingItems. Progress for that branch is offset by the progress
 * the status already holds.
 */
package code.view_model

import androidx.activity.ComponentActivity
import code.data.OptimizationProcessStatus
import code.data.OptimizationTaskProgress
import code.data.TrashType
import code.view_model.more_clean.ProgressStatusApplier
import code.utils.extensions.remainingItems
import kotlinx.coroutines.Job

class StartOptimizationWithProgress(
    private val viewModel: ClearCacheActionViewModel,
    private val launcher: androidx.activity.result.ActivityResultRegistry
) : (
    OptimizationProcessStatus,
    (OptimizationProcessStatus) -> Unit,
    () -> Unit,
    (OptimizationProcessStatus) -> Unit,
) -> Job {
    override fun invoke(
        status: OptimizationProcessStatus,
        onProgress: (OptimizationProcessStatus) -> Unit,
        onError: () -> Unit,
        onComplete: (OptimizationProcessStatus) -> Unit,
    ): Job = when (viewModel.getCurrentType()) {
        TrashType.Type.APP_CACHE_SIMPLE,
        TrashType.Type.APP_CACHE_WITH_SIZE,
        -> viewModel.startFindTask(
            launcher,
            onError,
            onComplete,
            ProgressStatusApplier(status)
        )

        else -> {
            // Filtering happens before remainingItems, so doneCount is counted against the
            // filtered list, not the raw items.
            val items = viewModel.filterWithPaths(status.isAdvanced, status.items)
            // In mode 0 the chained function adds the status's starting progress to each reported
            // progress and applies the sum back to the same status.
            viewModel.startClearFilesTask(
                remainingItems(status.doneCount, items),
                onProgress,
                onError,
                onComplete,
                ChainedProgressFunction(
                    OptimizationTaskProgress.fromStatus(status),
                    0,
                    status
                )
            )
        }
    }
}
