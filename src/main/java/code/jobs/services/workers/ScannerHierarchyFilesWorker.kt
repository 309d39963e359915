/*
 * Indexes a folder tree into the folder and file tables through WorkManager. The companion builds
 * a request whose input data carries the path and type, and start enqueues it as unique work keyed
 * by the path and watches it. doWork resolves the root's parent row and then calls indexFolder,
 * which works depth-first. For each folder it writes the folder row first, so the row's id can own
 * the files and subfolder rows. It then syncs the files, drops vanished subfolders and recurses.
 * Progress ranges are split down the recursion, and one counter in last is shared by every level.
 */
package code.jobs.services.workers

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.OutOfQuotaPolicy
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import code.data.GeneralFile
import code.data.database.file.FileDB
import code.data.database.file.FileDBRepository
import code.data.database.folder.FolderDB
import code.data.database.folder.FolderDBRepository
import code.utils.AppState
import code.utils.interfaces.TaggedMarker
import code.utils.tools.FileTools
import code.utils.tools.Tools
import com.google.android.gms.internal.measurement.W1
import java.io.File
import java.util.UUID
import kotlin.jvm.internal.Ref

/**
 * Indexes the folders and files under a path into the folders and files tables: new entries are
 * added, changed ones updated (a file's md5 is computed again when it changed), entries gone from
 * the storage removed. The duplicate and largest-file finders read this index. Progress ("Progress",
 * 0..100) follows the top-level entries done.
 */
class ScannerHierarchyFilesWorker internal constructor(
    ctx: Context,
    workerParameters: WorkerParameters,
    private val folderRepository: FolderDBRepository,
    private val fileRepository: FileDBRepository
) : BaseCoroutineWorker(ctx, workerParameters) {

    /**
     * Only its name travels in the input data under KEY_TYPE; building an ALL request also stores
     * that request's id in workId.
     */
    enum class SearchKeyType {
        /** The whole storage. */
        ALL,
        /** One folder the file manager changed. */
        FOLDER
    }

    override suspend fun doWork(): Result {
        // A missing path, or one that is not a directory, fails at once, before any progress is
        // set.
        val path = inputData.getString(KEY_PATH) ?: return Result.failure()
        val root = File(path)
        if (!root.isDirectory) return Result.failure()
        return try {
            val start = System.currentTimeMillis()
            val last = Ref.IntRef()
            last.element = -1
            setProgress(0)
            // The root's parent is looked up by its full path so the root row links into a tree
            // that is already indexed. With no parent on disk, or no row for it, 0 is used.
            val parentId = root.parentFile?.let { folderRepository.getByFullName(it.path)?.id } ?: 0L
            // The root owns the whole 0..100 range; last starts at -1 and is the one counter that
            // every recursion level hands on.
            indexFolder(root, parentId, 0, 100, last)
            setProgress(100)
            Tools.Static.logD(getTAG(), "doWork($path) finished in ${System.currentTimeMillis() - start} ms")
            Result.success()
        } catch (e: Throwable) {
            Tools.Static.logE(getTAG(), "ERROR!!! doWork($path)", e)
            Result.failure()
        }
    }

    suspend fun setProgress(progress: Int) = setProgress(workDataOf(KEY_PROGRESS to progress))

    /** Indexes [dir] and everything under it; returns the folder's id. */
    private suspend fun indexFolder(dir: File, parentId: Long, from: Int, to: Int, last: Ref.IntRef): Long {
        val now = System.currentTimeMillis()
        // listFiles gives null for a folder it cannot read, and orEmpty makes that folder look
        // empty, so the passes below remove its stored files and subfolders. Sorting by name fixes
        // the order in which subfolders are visited and progress advances.
        val children = dir.listFiles().orEmpty().sortedBy { it.name }
        // size sums only the direct files, not subfolders. countObjects counts files and folders
        // alike, e.g. 3 files and 2 folders give 5. The row keeps the parent path and the name
        // apart, so its full name is path/name.
        val scanned = FolderDB(
            parentId = parentId,
            name = dir.name,
            path = dir.parent.orEmpty(),
            size = children.filter { it.isFile }.sumOf { it.length() },
            countObjects = children.size.toLong(),
            permissions = FileTools.getTypePermissionFile(GeneralFile.makeGeneralFileFromFile(dir)),
            dateAdded = now,
            dateChanged = dir.lastModified(),
            dateSync = now
        )
        val stored = folderRepository.getByFullName(dir.path)
        val folderId = if (stored == null) {
            folderRepository.insert(scanned)
        } else {
            // A folder reached from another parent row takes the new parentId; the row is written
            // only when updateIfNeeded returns true.
            if (stored.parentId != parentId) stored.parentId = parentId
            if (stored.updateIfNeeded(scanned)) folderRepository.update(stored)
            stored.id
        }

        val files = children.filter { it.isFile }
        // The folder's stored files, keyed by name so each can be paired with its entry on disk;
        // folderId is final by now.
        val storedFiles = fileRepository.getAllFromOneFolderById(folderId).associateBy { it.name }
        for (file in files) {
            val found = FileDB.fromDocumentFile(GeneralFile.makeGeneralFileFromFile(file), folderId, now)
            val old = storedFiles[file.name]
            // A new file gets its md5 before insert. A known file is written when updateIfNeeded
            // reports a change or its stored md5 is empty, and only an empty md5 is computed
            // again.
            if (old == null) {
                found.md5 = FileTools.getMD5(file)
                fileRepository.insert(found)
            } else if (old.updateIfNeeded(found) || old.md5.isEmpty()) {
                if (old.md5.isEmpty()) old.md5 = FileTools.getMD5(file)
                fileRepository.update(old)
            }
        }
        val names = files.mapTo(HashSet()) { it.name }
        // Stored rows whose names no longer appear on disk are deleted.
        storedFiles.values.filter { it.name !in names }.forEach { fileRepository.delete(it) }

        val dirs = children.filter { it.isDirectory }
        val dirNames = dirs.mapTo(HashSet()) { it.name }
        // A stored subfolder missing on disk first loses every file and folder row below its full
        // name, then its own row.
        folderRepository.getAllFromOneFolderById(folderId).filter { it.name !in dirNames }.forEach { gone ->
            val fullName = "${gone.path}/${gone.name}"
            fileRepository.deleteAllBelowPath(fullName)
            folderRepository.deleteAllBelowPath(fullName)
            folderRepository.deleteById(gone.id)
        }
        dirs.forEachIndexed { index, child ->
            val step = (to - from).toFloat() / dirs.size
            val childFrom = from + (step * index).toInt()
            indexFolder(child, folderId, childFrom, from + (step * (index + 1)).toInt(), last)
            // After each subfolder, the fraction done here goes out with this range and the shared
            // counter, e.g. 2 of 4 gives 0.5. A range narrower than 1 skips the call, and a folder
            // with no subfolders reports nothing itself.
            if (to - from >= 1) ProgressFromToBlock(to, from, last, this)((index + 1).toFloat() / dirs.size)
        }
        return folderId
    }

    companion object : TaggedMarker {
        private const val KEY_PATH = "KEY_PATH"
        private const val KEY_TYPE = "KEY_TYPE"
        private const val KEY_PROGRESS = "Progress"
        private const val WORK_NAME_FOLDER = "SCANNER_HIERARCHY_FILES_FOLDER_WORK_NAME"

        override fun getTAG(): String =
            W1.r(this)

        /** Id of the last whole-storage scan queued. */
        var workId: UUID? = null

        /**
         * Every request carries the class tag, so all scans can be found by it. When the expedited
         * quota is used up, the request runs as normal work.
         */
        fun createCoroutineUniqueWork(path: String, type: SearchKeyType, expedited: Boolean): OneTimeWorkRequest =
            OneTimeWorkRequest.Builder(ScannerHierarchyFilesWorker::class.java)
                .setInputData(workDataOf(KEY_PATH to path, KEY_TYPE to type.name))
                .addTag(getTAG())
                .apply { if (expedited) setExpedited(OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST) }
                .build()
                .also { if (type == SearchKeyType.ALL) workId = it.id }

        /** Indexes [folderPath] again; [resultCallback] gets whether it succeeded. */
        fun scan(lifecycle: Lifecycle, folderPath: String, resultCallback: (Boolean) -> Unit) {
            // Wraps a bare Lifecycle so the LiveData observer below can be tied to it.
            val owner = object : LifecycleOwner {
                override val lifecycle: Lifecycle = lifecycle
            }
            start(owner, folderPath, resultCallback)
        }

        fun start(owner: LifecycleOwner, path: String, callback: (Boolean) -> Unit) {
            val request = createCoroutineUniqueWork(path, SearchKeyType.FOLDER, true)
            val workManager = WorkManager.getInstance(AppState.AppProvider.app)
            // The unique name includes the path, so a new scan of the same folder replaces the
            // queued or running one, while scans of other folders run side by side.
            workManager.enqueueUniqueWork(WORK_NAME_FOLDER + path, ExistingWorkPolicy.REPLACE, request)
            // Only this request's state reaches the callback, and LiveData delivers it only while
            // owner is at least started; the observer is removed when owner is destroyed.
            workManager.getWorkInfoByIdLiveData(request.id).observe(owner, WorkStateObserver(callback))
        }
    }
}
