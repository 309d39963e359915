/*
 * Copy presenter that sends the chosen files to the cloud provider and also copies them on the
 * device. It then turns the base class's completion callbacks into the dialog's two outcomes.
 */
package code.ui.dialogs.file_manager.copy_files

import code.jobs.other.cloud.EmptyCloudProvider
import code.jobs.tasks.manager.CopyMoveTask
import code.data.FileActionType
import code.ui.dialogs.file_manager._base.select_dir.CloudSelectDirDialog
import code.utils.tools.Tools
import com.google.android.gms.internal.measurement.W1

class CopyFilesPresenter(cloudProvider: EmptyCloudProvider, copyMoveTask: CopyMoveTask)
     : CloudSelectDirDialog<CopyFilesCallbacks>(cloudProvider, copyMoveTask), CopyFilesPresenterContract {

    override fun doCopyFiles(
        destinationPath: String,
        destinationCloudData: String,
        files: List<String>
    ) {
        view?.setMultiSelect(true)
        cloudHelper.copyFiles(files, destinationPath, destinationCloudData, this, W1(3))
        // Copy on the device
        try {
            // Device copy errors are caught here, so onDirSelected's handler sees only errors from
            // the earlier calls.
            copyOrMoveFiles(files, destinationPath, FileActionType.COPY)
        } catch (th: Throwable) {
            Tools.Static.logE(TAG, "error: copy", th)
        }
    }

    override fun onOperationDone() {
        // Clearing first makes a later onScanned a no-op, so the dialog gets only one of the two
        // outcomes when this callback comes first.
        lastDestinationPath = null
        view?.onCopyStarted()
    }

    override fun onScanned(list: List<String>) {
        // With no stored destination, for example after onOperationDone, nothing is reported.
        val path = lastDestinationPath ?: return
        lastDestinationPath = null
        view?.onCopyTargetChosen(path)
    }
}
