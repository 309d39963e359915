package code.ui.dialogs.file_manager._base

import code.data.FileActionType

internal class FileActionLambda2(private val presenter:BaseFileManager<FileManagerCallbacks>) : (List<String>, String, FileActionType,LinkedHashMap<String, String>) -> Unit {
    override fun invoke(
        sourcePaths: List<String>,
        targetPath: String,
        actionType: FileActionType,
        sourceToTarget: LinkedHashMap<String, String>,
    ) {
        // All four arguments are forwarded unchanged, with two extra callbacks built from the same
        // presenter.
        presenter.runCopyMoveTask(sourcePaths, targetPath, actionType, sourceToTarget,  androidx.work.k(2, presenter),
            FileActionLambda(0, presenter)
        )
    }
}
