/*
 * Wraps a delete job as a suspend function of a coroutine scope so a caller can launch it. invoke
 * runs deleteFilesJob with the stored files and flag, and it passes whatever the job reports on to
 * onResult.
 */
package code.ui.dialogs.file_manager._base

import android.content.Context
import code.ui.dialogs.file_manager.delete_files.DeleteFilesPresenter
import code.utils.storage.FileDirItem
import code.utils.tools.deleteFilesJob
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Deletes the files (and, with includeDirs, the folders) on the device, asking for SD card access
 * through the presenter where needed, and hands the set of deleted items to onResult. The last
 * argument is unused.
 */
class DeleteFilesTask(
    private val context: Context,
    private val files: List<FileDirItem>,
    private val presenter: DeleteFilesPresenter,
    private val includeDirs: Boolean,
    private val onResult: (Any?) -> Unit,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The presenter reaches the job wrapped in a SafDialogReference. The scope argument is not
        // used, and onResult fires each time the job's callback does.
        deleteFilesJob(files, context, SafDialogReference(presenter), includeDirs) { deleted ->
            onResult(deleted)
        }
    }
}
