/*
 * Presenter behind the delete dialog that removes the given paths both from the cloud and from the
 * device. showDeleteConfirm starts both deletes. The device side reports through onScanned, which
 * forwards the list to the dialog, or through onOperationDone, which the dialog shows as a
 * failure.
 */
package code.ui.dialogs.file_manager.delete_files

import androidx.work.n
import code.jobs.other.cloud.CloudManager
import code.jobs.other.cloud.EmptyCloudProvider
import code.jobs.tasks.manager.CopyMoveTask
import code.ui.dialogs.file_manager._base.BaseFileManager
import code.utils.tools.Tools
import com.google.android.gms.internal.measurement.W1

class DeleteFilesPresenter(cloudProvider: EmptyCloudProvider, copyMoveTask: CopyMoveTask)
    : BaseFileManager<DeleteFilesCallbacks>(copyMoveTask), DeleteFilesPresenterContract {

    /**
     * Only the CloudManager side of the given provider is used.
     */
    val cloudHelper: CloudManager = cloudProvider

    override fun onOperationDone() {
        view?.onDeleteFinished()
    }

    /**
     * Failure reuses the done path, so the dialog shows the failure toast in both cases.
     */
    fun onDeleteFailure() = onOperationDone()

    override fun onScanned(list: List<String>) {
        view?.onDeleteFiles(list)
    }

    override fun showDeleteConfirm(paths: List<String>) {
        // An empty list does nothing, so no callback reaches the dialog and it stays open.
        if (paths.isNotEmpty()) {
            view?.setMultiSelect(true)
            // The cloud delete is requested first. The device delete then runs, and its exceptions
            // are logged and end the operation.
            cloudHelper.deleteAll(paths, null)
            try {
                deleteFiles(paths, n(2, this))
            } catch (th: Throwable) {
                Tools.Static.logE(TAG,
                    "error deleteOnDevice",
                    th
                )
                // Multi-select is switched off again before the failure is reported.
                view?.setMultiSelect(false)
                onDeleteFailure()
            }
        }
    }
}
