/*
 * Wraps BaseFileManager.requestSdCardAccess as a function value that takes a path and a callback.
 */
package code.ui.dialogs.file_manager._base

class SafDialogReference(val fileManager: BaseFileManager<*>) :
    (String, (Boolean) -> Unit) -> Boolean {
    override fun invoke(path: String, callback: (Boolean) -> Unit): Boolean {
        return fileManager.requestSdCardAccess(path, callback)
    }
}
