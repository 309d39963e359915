/*
 * Bundles the inputs of a background delete so it can run later from a coroutine. When invoked, it
 * passes them to FileTools.deleteFilesBg, along with a SafDialogReference that sends
 * storage-access requests to the presenter.
 */
package code.ui.dialogs.file_manager._base

import android.content.Context
import code.ui.dialogs.file_manager.delete_files.DeleteFilesPresenter
import code.utils.storage.FileDirItem
import code.utils.tools.FileTools

class DeleteFilesCoroutine(
    val context: Context,
    val fileList: ArrayList<FileDirItem>,
    val presenter: DeleteFilesPresenter,
    val permanent: Boolean,
    val onRemoved: (Set<FileDirItem>) -> Unit,
) {
    suspend operator fun invoke() {
        FileTools.deleteFilesBg(
            context,
            fileList,
            SafDialogReference(presenter),
            permanent,
            onRemoved
        )
    }
}
