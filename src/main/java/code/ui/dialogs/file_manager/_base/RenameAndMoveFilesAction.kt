/*
 * Renames or moves a list of items once conflict choices are known, and reports through one shared
 * completion object. An item goes through plain java.io.File renames when neither path needs
 * DocumentFile access, and through DocumentFile handling otherwise. On that second route, a move
 * between two document-backed folders uses BaseFileManager.moveDocument, and any other move is
 * delegated to runCopyMoveTask. Two counters are shared: remainingCount drops for each skipped
 * item, and pendingTasks counts the loop plus each delegated task. Both go to
 * FileOperationCompletion with the collected paths.
 */
package code.ui.dialogs.file_manager._base

import androidx.documentfile.provider.DocumentFile
import androidx.lifecycle.Y
import code.data.FileActionType
import code.utils.storage.FileDirItem
import code.utils.storage.extensions.getDocumentFile
import code.utils.storage.extensions.getFileName
import code.utils.storage.extensions.getParentDirectory
import code.utils.storage.extensions.isKeepLastModified
import code.utils.storage.extensions.replaceFileName
import code.utils.tools.FileTools
import code.utils.tools.StorageTools
import code.utils.tools.Tools
import java.io.File
import java.util.ArrayList
import java.util.LinkedHashMap
import kotlin.jvm.internal.Ref

/**
 * Its signature matches the worker that CopyMoveResultLambda receives: the files, the destination,
 * the action and the map of conflict choices.
 */
class RenameAndMoveFilesAction(val fileManager: BaseFileManager<*>) :
    (List<FileDirItem>, String, FileActionType, LinkedHashMap<String, Int>) -> Unit {
    override fun invoke(
        files: List<FileDirItem>,
        destination: String,
        action: FileActionType,
        resolutions: LinkedHashMap<String, Int>,
    ) {
        // Number of files still expected; skipped ones are subtracted
        val remainingCount = Ref.IntRef()
        remainingCount.element = files.size
        // resultPaths only gets absolute paths from the plain File route; its capacity is the
        // starting item count.
        val resultPaths = ArrayList<String>(remainingCount.element)
        // With no view context, nothing is processed and completion is never invoked.
        val context = fileManager.view?.contextProvider?.context ?: return

        // changedPaths gets entries from both routes and is also handed to each delegated task's
        // completion lambda.
        val changedPaths = ArrayList<String>()
        // One for this loop, plus one for every nested move task
        val pendingTasks = Ref.IntRef()
        pendingTasks.element = 1

        // One completion object serves the loop and every delegated task; the loop's own share is
        // signalled by the call after the loop.
        val onOperationComplete = FileOperationCompletion(
            pendingTasks,
            changedPaths,
            fileManager,
            remainingCount,
            resultPaths,
            context
        )

        for (file in files) {
            if (!StorageTools.isNeedToUseDocumentFile(destination) && !StorageTools.isNeedToUseDocumentFile(
                    file.path
                )
            ) {
                val destinationFolder = File(destination)
                // A rename treats destination as the full new path, such as /a/b.txt. A move
                // treats it as a folder, so /dst and an item named x.jpg give /dst/x.jpg.
                var newFile = if (action == FileActionType.RENAME) {
                    File(destination)
                } else {
                    File(destinationFolder, file.name)
                }

                if (newFile.exists()) {
                    val path = newFile.absolutePath
                    // 1 skips the file, 4 keeps both under a new name, anything else overwrites
                    val resolution = Y.l(path, resolutions)
                    if (resolution == 1) {
                        remainingCount.element--
                        continue
                    }
                    // The target is deleted first because the rename below is only tried when
                    // nothing exists at newFile.
                    if (resolution != 4) {
                        newFile.delete()
                    } else {
                        newFile = FileTools.getAlternativeFile(newFile)
                    }
                }

                val sourcePath = file.path
                // If renameTo fails, the item is left out of changedPaths and resultPaths, and
                // remainingCount is not lowered.
                if (!newFile.exists() && File(sourcePath).renameTo(newFile)) {
                    changedPaths.add(newFile.path)

                    // Unless the context's keep-last-modified setting is on, the moved file gets
                    // the current time as its timestamp.
                    if (!context.isKeepLastModified()) {
                        newFile.setLastModified(System.currentTimeMillis())
                    }

                    resultPaths.add(newFile.absolutePath)
                    StorageTools.deleteFromMediaStore(sourcePath)
                }
            } else {
                var newFilePath =
                    if (action == FileActionType.RENAME) destination else "$destination/${file.name}"
                // The destination document comes from the context's document lookup when the
                // destination needs it; otherwise it wraps a plain File.
                val document =
                    if (StorageTools.isNeedToUseDocumentFile(destination)) context.getDocumentFile(newFilePath) else DocumentFile.fromFile(
                        File(newFilePath)
                    )

                // newNewPath stays null unless keep-both is chosen, and it is passed to
                // moveDocument as the new name's path.
                var newNewPath: String? = null
                if (document != null && document.exists()) {
                    val resolution = Y.l(newFilePath, resolutions)
                    if (resolution == 1) {
                        remainingCount.element--
                        continue
                    }
                    if (resolution == 4) {
                        // For photo.jpg, the name splits into photo and jpg. The loop then tries
                        // photo(1).jpg, photo(2).jpg and so on until no File exists at that path.
                        val oldName = document.name
                        var extension: String? = null
                        if (oldName != null) {
                            extension = oldName.substringAfterLast(".", "")
                        }
                        val fileNameWithoutExtension = oldName?.substringBeforeLast(".", "")
                        var index = 1
                        var candidatePath: String
                        do {
                            val newNewFileName = "$fileNameWithoutExtension($index).$extension"
                            candidatePath = "${file.path.getParentDirectory()}/$newNewFileName"
                            index++
                        } while (File(candidatePath).exists())
                        newNewPath = candidatePath
                        newFilePath = newFilePath.replaceFileName(candidatePath)
                    } else {
                        // Any resolution other than skip or keep-both deletes the existing
                        // document, so the target name is free.
                        document.delete()
                    }
                }

                when (action) {
                    FileActionType.RENAME -> {
                        // A rename looks up the source document and gives it only the last segment
                        // of destination. If no document is found, nothing is recorded.
                        val doc = context.getDocumentFile(file.path)
                        if (doc != null) {
                            doc.renameTo(destination.getFileName())
                            changedPaths.add(destination)
                        }
                    }

                    else -> {
                        val sourcePath = file.path
                        // sourceDir is the text before the last slash, such as /sd/Music for
                        // /sd/Music/a.mp3; a path with no slash is used whole.
                        val sourceDir = sourcePath.substringBeforeLast("/", sourcePath)
                        // Only when both folders need DocumentFile access is the move done inline.
                        // An exception there is logged and the item is not recorded.
                        if (StorageTools.isNeedToUseDocumentFile(sourceDir) && StorageTools.isNeedToUseDocumentFile(
                                destination
                            )
                        ) {
                            try {
                                val moved =
                                    BaseFileManager.moveDocument(file, destination, newNewPath)
                                if (moved) changedPaths.add(newFilePath)
                            } catch (e: Throwable) {
                                Tools.Static.logError(fileManager.tag, "renameAndMoveFileTo()", e)
                            }
                        } else {
                            // pendingTasks is raised before the task starts, and both its success
                            // and failure callbacks lead to the same completion object.
                            pendingTasks.element++
                            val filesToMove = listOf(file)
                            val onProcessComplete = BaseFileManagerLambda(
                                changedPaths,
                                0,
                                onOperationComplete
                            )
                            val onFailure = GuardedActionRunnable(
                                0,
                                onOperationComplete
                            )
                            // The delegated task always runs as MOVE for this one item and reuses
                            // the caller's map of conflict choices.
                            fileManager.runCopyMoveTask(
                                filesToMove,
                                destination,
                                FileActionType.MOVE,
                                resolutions,
                                onProcessComplete,
                                onFailure
                            )
                        }
                    }
                }
            }
        }
        // Called once after the loop, matching the starting value of 1 in pendingTasks.
        onOperationComplete()
    }


}
