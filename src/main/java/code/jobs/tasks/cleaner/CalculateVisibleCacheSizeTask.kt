/*
 * Fills in missing sizes for a list of ProcessInfo items and reports each one as soon as it is
 * computed. doWork resolves the Android data folder once, then hands it to calculateSize for each
 * item that still needs a size. calculateSize looks up the app's folder and follows each listed
 * path from it. The result is written into the item before the callback receives it.
 */
package code.jobs.tasks.cleaner

import androidx.documentfile.provider.DocumentFile
import code.data.ProcessInfo
import code.jobs.tasks._base.BaseTask
import code.jobs.tasks._base.BaseTask.BaseTaskProgress
import code.jobs.tasks._base.FailureThrower
import code.jobs.tasks._base.ResultCallback
import code.utils.interfaces.TaggedMarker
import code.utils.storage.extensions.getDocumentSize
import code.utils.tools.StorageTools
import com.google.android.gms.internal.measurement.W1

/**
 * Calculates the size of the visible cache folders of each app from its list of paths.
 * Only items whose size is still unknown (-1) are calculated.
 */
class CalculateVisibleCacheSizeTask : BaseTask<List<ProcessInfo>, ProcessInfo, Boolean, BaseTaskProgress>() {

    companion object : TaggedMarker {
        suspend fun calculateSize(root: DocumentFile, item: ProcessInfo): Long {
            getTAG()
            item.appPackage
            // The total starts at this fixed value, and each path that resolves adds its size; a
            // path that does not resolve adds 0.
            var commonSize = 4000L
            item.pathList.forEach { path ->
                // Walk down from the app's folder one path segment at a time
                val file = root.findFile(item.appPackage)?.run {
                    var file: DocumentFile? = this
                    // Segments are used from the front, so "cache/img" looks up "cache" and then
                    // "img". If any segment is missing, the walk stops early and the path
                    // contributes nothing.
                    path.split("/").toMutableList().run {
                        while (isNotEmpty()) {
                            file = file?.findFile(first())
                            file ?: return@run
                            removeAt(0)
                        }
                    }
                    file
                }
                commonSize += file?.getDocumentSize(true) ?: 0L
            }
            return commonSize
        }

        override fun getTAG(): String = W1.r(this)
    }

    override suspend fun doWork(resultCallback: ResultCallback, failureThrower: FailureThrower, params: List<ProcessInfo>?): Boolean {
        if (params == null){
            throwFailure(failureThrower, BaseTaskProgress.INVALID_PARAMS)
        }
        // Without the data folder no item is sized, and false is returned.
        val root = StorageTools.getAndroidDataFolderAPIMode30() ?: return false
        params.forEach { item ->
            if (item.size == -1L) {
                item.size = calculateSize(root, item)
                resultCallback.invoke(item)
            }
        }
        return true
    }
}
