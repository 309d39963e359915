/*
 * Presenter behind the move dialog. doCopyFiles hands the selection to both the cloud helper and
 * the local move path. The two completion callbacks share lastDestinationPath: either one clears
 * it, and onScanned reports to the dialog only while it is still set.
 */
package code.ui.dialogs.file_manager.move_files

import code.data.FileActionType
import code.jobs.other.cloud.EmptyCloudProvider
import code.jobs.tasks.manager.CopyMoveTask
import code.ui.dialogs.file_manager._base.select_dir.CloudSelectDirDialog
import code.utils.tools.Tools

class MoveFilesPresenterImpl(
    cloudCache: EmptyCloudProvider,
    copyMoveTask: CopyMoveTask
): CloudSelectDirDialog<MoveFilesCallbacks>(cloudCache, copyMoveTask), MoveFilesView {

    override fun doCopyFiles(destinationPath: String, destinationCloudData: String, selectedPaths: List<String>) {
        view?.setMultiSelect(true)
        cloudHelper.moveFiles(selectedPaths, destinationPath, destinationCloudData, this, null)
        // Errors from the local move are only logged, so no callback reaches the dialog and
        // multi-select stays on.
        try {
            copyOrMoveFiles(selectedPaths, destinationPath, FileActionType.MOVE)
        } catch (e: Throwable) {
            Tools.logError(tag, "error: move", e)
        }
    }

    override fun onOperationDone() {
        lastDestinationPath = null
        view?.onMoveStarted()
    }

    override fun onScanned(paths: List<String>) {
        lastDestinationPath?.also {
            lastDestinationPath = null
            view?.onMoveTargetChosen(it)
        }
    }
}
