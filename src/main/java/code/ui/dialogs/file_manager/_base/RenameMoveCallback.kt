/*
 * Records the user's answer to one name conflict and resumes resolution. An apply-to-all answer
 * replaces the map with one entry under the empty key and jumps to files.size, past the last file.
 * A single answer is stored under that file's path, and resolution continues at index plus one.
 */
package code.ui.dialogs.file_manager._base

import code.utils.storage.FileDirItem
import java.util.ArrayList
import java.util.LinkedHashMap

class RenameMoveCallback(
    val resultMap: LinkedHashMap<String, Int>,
    val presenter: BaseFileManager<*>,
    val files: ArrayList<FileDirItem>,
    val targetPath: String,
    val onComplete: CopyMoveResultLambda,
    val sourceFile: FileDirItem,
    val index: Int,
) : (Int, Boolean) -> Unit {
    override fun invoke(conflictResolution: Int, applyToAll: Boolean) {
        if (applyToAll) {
            resultMap.clear()
            resultMap[""] = conflictResolution
            presenter.resolveConflicts(files, targetPath, files.size, resultMap, onComplete)
        } else {
            resultMap[sourceFile.path] = conflictResolution
            presenter.resolveConflicts(files, targetPath, index + 1, resultMap, onComplete)
        }
    }

}
