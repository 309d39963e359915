/*
 * Walks the given list once and deletes each item's paths. It reports an OptimizationTaskProgress
 * before and after each item. At the end it records the packages whose trash was cleared in one
 * batch insert. Deletion first tries the path as a plain File and falls back to a document object
 * from StorageTools when no such File exists. Either way, the file index rows for the path and
 * everything below it are dropped after a successful delete.
 */
package code.jobs.tasks.cleaner

import code.data.OptimizationTaskProgress
import code.data.ProcessInfo
import code.data.database.app.ClearedTrashAppDB
import code.data.database.app.ClearedTrashAppDBRepository
import code.data.database.file.FileDBRepository
import code.jobs.tasks._base.BaseTask
import code.jobs.tasks._base.BaseTaskProgress
import code.jobs.tasks._base.FailureThrower
import code.jobs.tasks._base.ResultCallback
import code.utils.tools.StorageTools
import code.utils.tools.Tools
import com.google.android.gms.internal.measurement.W1
import java.io.File
import kotlin.coroutines.cancellation.CancellationException

/**
 * Deletes the given items: paths, or [ProcessInfo]s with their path lists. Progress counts the
 * done items, the size they were listed with and the bytes really freed. The file index forgets
 * the deleted paths, and an app whose trash was cleared is remembered as such.
 */
open class ClearFilesTask(
    private val fileRepository: FileDBRepository,
    private val clearedTrashRepository: ClearedTrashAppDBRepository
) : BaseTask<List<*>, OptimizationTaskProgress, OptimizationTaskProgress, BaseTaskProgress>() {

    override suspend fun doWork(progress: ResultCallback, failure: FailureThrower, params: List<*>?): OptimizationTaskProgress {
        val items = params ?: failWith(failure, BaseTaskProgress.INVALID_PARAMS)
        val result = OptimizationTaskProgress("", null, 0, 0L, 0L)
        val clearedApps = HashSet<String>()
        for (item in items) {
            val info = item as? ProcessInfo
            // A ProcessInfo gives its path list and a String item is its own single path. Any
            // other item gets no paths but still counts as done.
            val paths = info?.pathList ?: listOfNotNull(item as? String)
            // The shown title falls back from app name to name to the last segment of the first
            // path. For example, /sdcard/Download/a.zip shows a.zip.
            result.text = info?.appName?.ifEmpty { info.name } ?: paths.firstOrNull()?.substringAfterLast('/').orEmpty()
            result.appPackage = info?.appPackage?.ifEmpty { null }
            progress(result)

            var freed = 0L
            for (path in paths) {
                freed += delete(path)
            }
            result.doneCount++
            result.cleanedSize += info?.size?.takeIf { it > 0 } ?: freed
            result.realCleanedSize += freed
            result.appPackage?.let { clearedApps.add(it) }
            progress(result)
        }
        // The set keeps each package once, and no database call is made when nothing had a
        // package.
        if (clearedApps.isNotEmpty()) {
            clearedTrashRepository.insertAll(clearedApps.map { ClearedTrashAppDB(packageName = it) })
        }
        // The final result names no app, so the last item's package does not stay on the summary.
        result.appPackage = null
        return result
    }

    /** Deletes [path] with everything under it; returns the bytes freed. */
    private suspend fun delete(path: String): Long {
        return try {
            val file = File(path)
            val freed: Long
            if (file.exists()) {
                // Size is measured before deleting, because nothing is left to measure afterwards.
                // For a folder, only regular files are summed.
                val size = if (file.isDirectory) file.walkBottomUp().filter { it.isFile }.sumOf { it.length() } else file.length()
                // When the delete fails or is only partial, nothing counts as freed and the index
                // is left untouched.
                if (!file.deleteRecursively()) return 0L
                freed = size
                StorageTools.deleteFromMediaStore(path)
            } else {
                val document = StorageTools.getFileObject(path) ?: return 0L
                val size = document.length()
                if (!document.delete()) return 0L
                freed = size
            }
            fileRepository.deleteByFullName(path)
            fileRepository.deleteAllBelowPath(path)
            freed
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            Tools.Static.logE(W1.r(this), "ERROR!!! delete($path)", e)
            0L
        }
    }
}
