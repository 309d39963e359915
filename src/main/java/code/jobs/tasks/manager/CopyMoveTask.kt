package code.jobs.tasks.manager

import android.media.MediaScannerConnection
import androidx.documentfile.provider.DocumentFile
import code.data.FileActionType
import code.jobs.tasks._base.BaseTask
import code.jobs.tasks._base.FailureThrower
import code.jobs.tasks._base.ResultCallback
import code.jobs.tasks._base.TaskResult
import code.utils.AppState
import code.utils.storage.FileDirItem
import code.utils.tools.FileTools
import code.utils.tools.StorageTools
import code.utils.tools.Tools
import com.google.android.gms.internal.measurement.W1
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.InputStream
import java.io.OutputStream
import kotlin.coroutines.resume
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

/**
 * Copies or moves files and folders into a folder, or renames one to the path given as the
 * folder. An item whose name is taken there is handled as its resolution says (by its path, or ""
 * for all): [SKIP], [KEEP_BOTH] (a free name) or [OVERWRITE]. The result is the items as they
 * are at their new place; an item that fails is left out. Progress is the number of items done.
 */
class CopyMoveTask : BaseTask<CopyMoveTask.Params, Int, List<FileDirItem>, BaseTask.BaseTaskProgress>() {

    /**
     * resolutions maps an item's path, or "" for all items, to SKIP, KEEP_BOTH or OVERWRITE. When
     * callbacks is null, no access is requested.
     */
    class Params(
        val files: List<FileDirItem>,
        val destDir: String,
        val callbacks: FileTools.Callbacks?,
        val resolutions: Map<String, Int>,
        val actionType: FileActionType
    )

    override suspend fun doWork(progress: ResultCallback, failure: FailureThrower, params: Params?): List<FileDirItem> {
        val task = params ?: failWith(failure, BaseTaskProgress.INVALID_PARAMS)
        val done = ArrayList<FileDirItem>()
        val scanPaths = ArrayList<String>()
        /**
         * The document route is taken only when StorageTools says so and the folder is not
         * writable directly.
         */
        val toDocuments = StorageTools.isNeedToUseDocumentFile(task.destDir) && !File(task.destDir).canWrite()
        /**
         * Access is asked for once, before the loop. The loop runs whether or not access was
         * granted. Items whose folder is still unreachable come back null and are left out.
         */
        if (toDocuments && StorageTools.getFileObject(task.destDir) == null) requestAccess(task)
        task.files.forEachIndexed { index, item ->
            try {
                // Null means the item was skipped or not handled, so it is neither added nor
                // scanned.
                val moved = if (toDocuments) toDocument(task, item) else toFile(task, item)
                moved?.let {
                    done.add(it)
                    scanPaths.add(it.path)
                    // Only the old path's media entry is removed here. The new path is scanned
                    // below.
                    if (task.actionType != FileActionType.COPY) StorageTools.deleteFromMediaStore(item.path)
                }
            } catch (e: Throwable) {
                Tools.Static.logE(W1.r(this), "ERROR!!! ${task.actionType} ${item.path}", e)
            }
            // Progress counts handled items, failed ones included, so the third of five items
            // reports 3.
            progress(index + 1)
        }
        if (scanPaths.isNotEmpty()) {
            MediaScannerConnection.scanFile(AppState.AppProvider.app, scanPaths.toTypedArray(), null, null)
        }
        return done
    }

    /** Runs [params] in [scope]; [onSuccess] gets the items at their new place. */
    fun execute(
        scope: CoroutineScope,
        params: Params,
        onFailure: ((TaskResult.Failure) -> Unit)?,
        onSuccess: ((TaskResult.Success<List<FileDirItem>>) -> Unit)?
    ): Job = execute(scope, params, null, onFailure, onSuccess)

    /**
     * A resolution for the item's own path beats the "" entry. With neither, the item is handled
     * as KEEP_BOTH.
     */
    private fun resolutionOf(task: Params, item: FileDirItem): Int =
        task.resolutions[item.path] ?: task.resolutions[""] ?: KEEP_BOTH

    private fun toFile(task: Params, item: FileDirItem): FileDirItem? {
        val source = File(item.path)
        if (!source.exists()) return null
        // For RENAME, destDir is the new full path, not a folder.
        var target = if (task.actionType == FileActionType.RENAME) File(task.destDir) else File(task.destDir, item.name)
        // When source and target are the same place, a move or rename is already done and returns
        // the item. A copy gets a free name instead of copying onto itself.
        if (target.absolutePath == source.absolutePath) {
            if (task.actionType != FileActionType.COPY) return item
            target = FileTools.getAlternativeFile(target)
        } else if (target.exists()) {
            when (resolutionOf(task, item)) {
                SKIP -> return null
                // OVERWRITE clears the existing target first. If that fails, the item is dropped
                // rather than merged.
                OVERWRITE -> if (!target.deleteRecursively()) return null
                else -> target = FileTools.getAlternativeFile(target)
            }
        }
        target.parentFile?.mkdirs()
        val ok = when (task.actionType) {
            FileActionType.COPY -> copyRecursively(source, target)
            else -> source.renameTo(target) || (copyRecursively(source, target) && source.deleteRecursively())
        }
        // For a folder, size is File.length of the folder entry itself, not the sum of its
        // contents.
        return if (ok) FileDirItem(target.absolutePath, target.name, target.isDirectory, size = target.length()) else null
    }

    private fun copyRecursively(source: File, target: File): Boolean {
        if (source.isDirectory) {
            if (!target.exists() && !target.mkdirs()) return false
            // all stops at the first child that fails, and whatever was copied up to then stays. A
            // null listing counts as an empty folder.
            return source.listFiles().orEmpty().all { copyRecursively(it, File(target, it.name)) }
        }
        // The refs let the closer see whichever streams were opened, even when opening the output
        // throws after the input was opened.
        val input = Ref.ObjectRef<InputStream?>()
        val output = Ref.ObjectRef<OutputStream?>()
        return try {
            input.element = FileInputStream(source)
            output.element = FileOutputStream(target)
            input.element!!.copyTo(output.element!!)
            // The copy keeps the source's modified time.
            target.setLastModified(source.lastModified())
            true
        } finally {
            CopyUsualStreamsCloser(input, output)()
        }
    }

    /** Into a folder reached through the granted document tree (an SD card). */
    private fun toDocument(task: Params, item: FileDirItem): FileDirItem? {
        val context = AppState.AppProvider.app
        val rename = task.actionType == FileActionType.RENAME
        // For RENAME, the folder is destDir's parent and the new name is its last segment. For
        // example, /x/y/new.txt gives /x/y and new.txt.
        val destDir = if (rename) task.destDir.substringBeforeLast('/') else task.destDir
        val dir = StorageTools.getFileObject(destDir) ?: return null
        val source = File(item.path)
        if (!source.exists()) return null
        var name = if (rename) task.destDir.substringAfterLast('/') else item.name
        val target = File(destDir, name)
        if (target.absolutePath == source.absolutePath) {
            if (task.actionType != FileActionType.COPY) return item
            name = FileTools.getAlternativeFile(target).name
        } else dir.findFile(name)?.let { existing ->
            when (resolutionOf(task, item)) {
                SKIP -> return null
                // OVERWRITE deletes the existing document first. KEEP_BOTH works out the free name
                // from the plain File path, not from the document tree.
                OVERWRITE -> if (!existing.delete()) return null
                else -> name = FileTools.getAlternativeFile(target).name
            }
        }
        if (!copyToDocument(context, source, dir, name)) return null
        // Type and size are read before the source is deleted, because a move removes it next.
        val isDirectory = source.isDirectory
        val size = source.length()
        if (task.actionType != FileActionType.COPY) source.deleteRecursively()
        val path = "$destDir/$name"
        return FileDirItem(path, name, isDirectory, size = size)
    }

    private fun copyToDocument(context: android.content.Context, source: File, dir: DocumentFile, name: String): Boolean {
        if (source.isDirectory) {
            // Each folder becomes a new document folder and its children are copied into it. The
            // copy stops at the first child that fails.
            val created = dir.createDirectory(name) ?: return false
            return source.listFiles().orEmpty().all { copyToDocument(context, it, created, it.name) }
        }
        // Files are created with a generic binary MIME type.
        val document = dir.createFile("application/octet-stream", name) ?: return false
        val input = Ref.ObjectRef<InputStream?>()
        val output = Ref.ObjectRef<OutputStream?>()
        return try {
            input.element = FileInputStream(source)
            // A null output stream ends the copy as failed, and the finally block still closes the
            // input.
            output.element = context.contentResolver.openOutputStream(document.uri) ?: return false
            input.element!!.copyTo(output.element!!)
            true
        } finally {
            CopyDocumentStreamsCloser(input, output)()
        }
    }

    /** Asks the screen for write access to the SD card and waits for the answer. */
    private suspend fun requestAccess(task: Params) {
        val callbacks = task.callbacks ?: return
        withContext(Dispatchers.Main) {
            // The continuation resumes once. When requestSdCardAccess returns true, it resumes
            // from the callback. When it returns false, it resumes at once.
            suspendCancellableCoroutine { continuation ->
                val later = callbacks.requestSdCardAccess(task.destDir) { if (continuation.isActive) continuation.resume(Unit) }
                if (!later && continuation.isActive) continuation.resume(Unit)
            }
        }
    }

    companion object {
        /** Resolutions of a name conflict, as the conflict dialog gives them. */
        const val SKIP = 1
        /**
         * Any value other than SKIP or OVERWRITE is handled as KEEP_BOTH by the when branches.
         */
        const val KEEP_BOTH = 2
        const val OVERWRITE = 3
    }
}
