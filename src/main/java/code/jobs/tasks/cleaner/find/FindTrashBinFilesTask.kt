/*
 * Gathers files already sitting in trash locations, as recorded in the file database, and reports
 * them as a single trash-bin category. doWork hands off to findTrashBinFiles2, which uses
 * allTrashBinFiles to run one concurrent query per trash directory and one per trashed-file name
 * marker. It then turns each FileDB row into a ProcessInfo and sums the sizes, raising progress
 * from 0.1 toward 0.9. The entries are sorted largest first. A thrown error and a zero total both
 * end in the same empty TrashType.
 */
package code.jobs.tasks.cleaner.find

import com.google.android.gms.internal.measurement.W1
import antivirus.virus.cleaner.clean.vpn.booster.R
import code.data.ProcessInfo
import code.data.TrashType
import code.data.database.file.FileDB
import code.data.database.file.FileDBRepository
import code.jobs.tasks._base.FailureThrower
import code.jobs.tasks._base.OptimizationTask.ActionHandler
import code.jobs.tasks.cleaner.find._base.BaseFindMoreCleanTask
import code.utils.FileSizeHelper
import code.utils.consts.MediaPathCatalog
import code.utils.interfaces.TaggedMarker
import code.utils.tools.StorageTools
import code.utils.tools.Tools
import com.belreren.permissions_manager.PermissionType
import com.belreren.permissions_manager.data.PermissionItem
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

class FindTrashBinFilesTask(private val fileRepository: FileDBRepository) :
    BaseFindMoreCleanTask<Void>(true) {

    /**
     * Each task instance returns the same shared TrashBinTaskType object, which is built from
     * trashBinType.
     */
    override val config: ActionHandler get() = TrashBinTaskType.instance

    /**
     * Only storage access is requested, together with a user-facing reason string.
     */
    override val requiredPermissions: Array<PermissionItem> get() {
        return arrayOf(
            PermissionItem(
                PermissionType.STORAGE,
                FileSizeHelper.getString2(R.string.permission_reason_storage_for_clear),
                null
            )
        )
    }

    override suspend fun doWork(
        param: Void?,
        globalProgressListener: FailureThrower,
        onProgress: (Float) -> Unit
    ): TrashType {
        return findTrashBinFiles2(fileRepository, onProgress)
    }

    /**
     * Comparing o2 against o1 reverses the natural order, so larger sizes come first.
     */
    class SizeDescendingComparator() : Comparator<ProcessInfo> {

        override fun compare(o1: ProcessInfo, o2: ProcessInfo): Int {
            return o2.size.compareTo(o1.size)
        }
    }

    companion object Static : TaggedMarker {
        override fun getTAG(): String = W1.r(this)


        val trashBinType = TrashType.Type.TRASH_BIN

        suspend fun findTrashBinFiles2(
            fileRepository: FileDBRepository,
            onProgress: ((Float) -> Unit)? = null
        ): TrashType {
            try {
                val dirToCheck = allTrashBinFiles(fileRepository)
                val processInfoList = ArrayList<ProcessInfo>(dirToCheck.size)
                // Progress starts at 0.1, and each file adds an equal share of the remaining 0.8.
                var startPercent = 0.1f
                onProgress?.invoke(startPercent)

                var totalSize = 0L
                // With 4 files the step is 0.2, so progress reads 0.3, 0.5, 0.7 and 0.9, then 1
                // after sorting. With no files the loop never runs, so the step value is never
                // used.
                val stepPercent = (0.9f - startPercent) / (dirToCheck.size)
                dirToCheck.forEach { fileModel ->
                    val pInfo = ProcessInfo(
                        name = fileModel.name,
                        size = fileModel.size,
                        pathList = arrayListOf(fileModel.path + "/" + fileModel.name)
                    )

                    totalSize += pInfo.size
                    startPercent += stepPercent
                    onProgress?.invoke(startPercent)
                    processInfoList.add(pInfo)
                }

                // A populated result is returned only for a positive total, so a list made only of
                // zero-size files still falls through to the empty result.
                if (totalSize > 0) {

                    // The rows are sorted but not deduplicated, and sortedWith keeps equal-size
                    // entries in their original order.
                    val distinctComparator = processInfoList.asSequence().sortedWith(SizeDescendingComparator()).toList()
                    onProgress?.invoke(1f)
                    return TrashType(
                        type = trashBinType,
                        name = FileSizeHelper.getString2(R.string.text_trash_bin),
                        size = totalSize,
                        processList = distinctComparator
                    )
                }
            } catch (e: Throwable) {
                Tools.Static.logCrash(getTAG(), "ERROR!!! findTrashBinFiles()", e)
            }
            // This result is reached after a caught error or a zero total, and it keeps the
            // category type and name so callers can treat it like a normal result.
            return TrashType(
                type = trashBinType,
                name = FileSizeHelper.getString2(R.string.text_trash_bin),
                size = 0L,
                processList = emptyList()
            )
        }

        /**
         * All queries start as async children of one coroutineScope. If any one throws, the others
         * are cancelled and the error reaches the catch in findTrashBinFiles2. Path results come
         * first, then name results, each in query order.
         */
        private suspend fun allTrashBinFiles(fileRepository: FileDBRepository) = coroutineScope {

            val pathFilter = MediaPathCatalog.MEDIA_TRASH_DIRS
            val fileNameFilter = MediaPathCatalog.TRASHED_FILE_MARKERS

            val pathJobs = pathFilter.map { query ->
                async { pathFilter(fileRepository, query) }
            }
            val nameJobs = fileNameFilter.map { query ->
                async { fileNameFilter(fileRepository, query, pathFilter) }
            }

            (pathJobs + nameJobs).awaitAll().flatten()
        }

        private suspend fun pathFilter(fileRepository: FileDBRepository, query: String): List<FileDB> {
            // The path prefix is the internal storage root joined with the trash directory name.
            // Rows whose name contains any NO_MEDIA_MARKERS entry are dropped.
            val path = StorageTools.getInternalStoragePathM() + "/" + query
            return fileRepository
                .getAllWithPathStartingFrom(path)
                .filter { model ->
                    MediaPathCatalog.NO_MEDIA_MARKERS.none { model.name.contains(it) }
                }
        }

        /**
         * This matches by name prefix in any folder, but skips rows whose path contains a trash
         * directory under internal storage, so files already found by pathFilter are not counted
         * again.
         */
        private suspend fun fileNameFilter(fileRepository: FileDBRepository, query: String, pathFilter: List<String>): List<FileDB> {
            return fileRepository
                .getAllWithNameStartingFrom(query)
                .filter { model ->
                    pathFilter.none { model.path.contains(StorageTools.getInternalStoragePathM() + "/" + it) }
                }
        }
    }

    class TrashBinTaskType(type: TrashType.Type) : BaseFindMoreCleanTask.FindAction(type) {
        companion object {
            val instance = TrashBinTaskType(trashBinType)
        }
    }
}
