/*
 * Starts a cache-clearing run for a status, picking the view model's find task or its clear-files
 * task by the current trash type. Unlike StartOptimizationWithProgress, the clear-files branch
 * uses the items and advanced flag given at construction, filtered by paths. It does not use the
 * status's own items or done count, so it always begins from the full list.
 */
package code.view_model

import androidx.activity.ComponentActivity
import code.data.OptimizationProcessStatus
import code.data.OptimizationTaskProgress
import code.data.ProcessInfo
import code.data.TrashType
import code.view_model.more_clean.ProgressStatusApplier
import kotlinx.coroutines.Job

class StartOptimizationAction(
    private val viewModel: ClearCacheActionViewModel,
    private val launcher: androidx.activity.result.ActivityResultRegistry,
    private val advanced: Boolean,
    private val items: List<ProcessInfo>,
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
    ): Job {
        // Built once per call from the incoming status and handed to whichever task is started.
        val progressMapper = ProgressStatusApplier(status)
        // Both app-cache types take the find task, as in StartOptimizationWithProgress. There
        // onProgress is not passed, so only the mapper sees progress.
        return if (viewModel.getCurrentType().let { it.isAppCacheSimple || it.isAppCacheWithSize }) viewModel.startFindTask(
            launcher,
            onError,
            onComplete,
            progressMapper
        )
        else viewModel.startClearFilesTask(
            viewModel.filterWithPaths(advanced, items),
            onProgress,
            onError,
            onComplete,
            progressMapper,
        )
    }
}
