/*
 * Adapts a four-argument copy or move callback to the presenter's runCopyMoveTask, passing all
 * four arguments through unchanged and adding two presenter-bound callbacks.
 */
package code.ui.dialogs.file_manager._base

import code.data.FileActionType
import code.utils.storage.FileDirItem

internal class FileActionLambda2(private val presenter:BaseFileManager<*>) : (List<FileDirItem>, String, FileActionType,LinkedHashMap<String, Int>) -> Unit {
    override fun invoke(
        sourcePaths: List<FileDirItem>,
        targetPath: String,
        actionType: FileActionType,
        sourceToTarget: LinkedHashMap<String, Int>,
    ) {
        presenter.runCopyMoveTask(sourcePaths, targetPath, actionType, sourceToTarget,  androidx.work.k(2, presenter),
            FileActionLambda(0, presenter)
        )
    }
}
