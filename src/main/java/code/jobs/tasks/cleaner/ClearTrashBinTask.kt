/*
 * Runs the shared file-clearing task over the given items and waits for it to finish. It then
 * removes empty folders under Android/.Trash in internal storage and returns the result the
 * clearing task reported.
 */
package code.jobs.tasks.cleaner

import code.data.OptimizationTaskProgress
import code.data.ProcessInfo
import code.jobs.tasks._base.BaseTask
import code.jobs.tasks._base.BaseTaskProgress
import code.jobs.tasks._base.FailureThrower
import code.jobs.tasks._base.ResultCallback
import code.utils.tools.StorageTools
import code.utils.tools.Tools
import com.google.android.gms.internal.measurement.W1
import kotlinx.coroutines.coroutineScope

class ClearTrashBinTask(private val clearFilesTask: ClearFilesTask) :
    BaseTask<List<ProcessInfo>, OptimizationTaskProgress, OptimizationTaskProgress, BaseTaskProgress>() {

    override suspend fun doWork(
        onProgress: ResultCallback,
        failureThrower: FailureThrower,
        params: List<ProcessInfo>?,
    ): OptimizationTaskProgress {
        // A null params list is routed to fail with INVALID_PARAMS instead of reaching the
        // clearing work.
        return clearTrashBin(params ?: fail(failureThrower, BaseTaskProgress.INVALID_PARAMS), onProgress, failureThrower)
    }

    private suspend fun clearTrashBin(
        params: List<ProcessInfo>,
        onProgress: ResultCallback,
        failureThrower: FailureThrower
    ): OptimizationTaskProgress {
        // This empty placeholder is returned as-is if onSuccess never fires.
        var res = OptimizationTaskProgress("", null, 0, 0, 0)

        // coroutineScope returns only after every coroutine started in it completes. So by the
        // time cleanup runs and res is returned, any value stored by onSuccess is already there.
        coroutineScope {
            clearFilesTask.runTask(
                scope = this,
                params = params,
                onProgress = onProgress,
                onSuccess = {
                    res = it.result
                }
            )
        }

        // A folder-cleanup failure is logged and swallowed, so it never replaces the clearing
        // result or aborts the task.
        try {
            StorageTools.deleteEmptyFolders("${StorageTools.getInternalStoragePathM()}/Android/.Trash")
        } catch (e: Throwable) {
            Tools.Static.logError(
                W1.r(this),
                "ERROR!!! deleteEmptyFolders",
                e
            )
        }


        return res
    }
}
