/*
 * Continuation run once conflicts are resolved: it turns multi-select back on and passes the
 * stored items, destination and action type, together with the finished resolution map, to
 * callback.
 */
package code.ui.dialogs.file_manager._base

import code.data.FileActionType
import code.utils.storage.FileDirItem

class CopyMoveResultLambda(
    val fileManager: BaseFileManager<*>,
    val callback: (List<FileDirItem>, String, FileActionType, LinkedHashMap<String, Int>) -> Unit,
    val items: List<FileDirItem>,
    val destination: String,
    val actionType: FileActionType,
) : (LinkedHashMap<String, Int>) -> Unit {
    override fun invoke(p1: LinkedHashMap<String, Int>) {
        val resolutionMap = p1
        fileManager.view?.setMultiSelect(true)
        callback.invoke(items, destination, actionType, resolutionMap)
    }
}
