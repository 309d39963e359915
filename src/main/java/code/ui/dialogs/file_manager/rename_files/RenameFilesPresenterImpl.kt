/*
 * Presenter that renames one file. onRenamed remembers the old path and the new name, asks the
 * cloud manager to rename, and, if the name passes validation, runs a local RENAME to
 * parent/newName. pendingPath and pendingName are the shared state: onScanned turns them into old
 * and new paths for the view and clears them, while onOperationDone clears them and reports the
 * other outcome.
 */
package code.ui.dialogs.file_manager.rename_files

import code.data.FileActionType
import code.jobs.other.cloud.CloudActionHelper
import code.jobs.other.cloud.CloudManager
import code.jobs.other.cloud.EmptyCloudProvider
import code.jobs.tasks.manager.CopyMoveTask
import code.ui.dialogs.file_manager._base.BaseFileManager
import code.utils.storage.extensions.getFileName
import code.utils.storage.extensions.replaceFileName
import code.utils.tools.FileTools
import code.utils.tools.Tools
import java.io.File

class RenameFilesPresenterImpl(
    cloudProvider: EmptyCloudProvider,
    copyMoveTask: CopyMoveTask
): BaseFileManager<RenameFilesCallbacks>(copyMoveTask), CloudActionHelper, RenameFilesView {

    private var pendingPath: String? = null
    private var pendingName: String? = null
    private val cloudManager: CloudManager = cloudProvider

    override fun generateName(path: String): String = path.getFileName()

    override fun onRenamed(filePath: String, newFileName: String) {
        // These are stored before any work starts, so onScanned can rebuild the new path. They
        // stay set even when validation fails or an exception is caught.
        pendingPath = filePath
        pendingName = newFileName
        view?.setMultiSelect(true)
        cloudManager.renameFile(filePath, newFileName, this, null)
        try {
            with(File(filePath)) {
                if (FileTools.validateFileNameAndShowToast(newFileName, parent, isDirectory)) {
                    // For example, /sdcard/a.txt renamed to b.txt gives /sdcard/b.txt.
                    val destinationPath = "$parent/$newFileName"
                    copyOrMoveFiles(arrayListOf(filePath), destinationPath, FileActionType.RENAME)
                } else {
                    view?.setMultiSelect(false)
                }
            }
        } catch (e: Throwable) {
            // Any failure is logged and multi-select is turned off, and no callback reaches the
            // dialog.
            Tools.logE(tag, "ERROR: rename($filePath, $newFileName)")
            view?.setMultiSelect(false)
        }
    }

    override fun onScanned(paths: List<String>) {
        // If no rename is pending, for example because onOperationDone already cleared it, this
        // returns without touching the view.
        val oldPath = pendingPath ?: return
        val newName = pendingName ?: return
        pendingPath = null
        pendingName = null
        view?.showRenameError(oldPath, oldPath.replaceFileName(newName))
    }

    override fun onOperationDone() {
        pendingPath = null
        pendingName = null
        view?.onRenameConfirmed()
    }
}
