/*
 * Ignores the scan's success flag and always tells the file manager its operation is done.
 */
package code.ui.dialogs.file_manager._base

/**
 * Told when the rescan of a folder the file manager changed has finished.
 */
class ScanResultCallback(private val fileManager: BaseFileManager<*>) : (Boolean) -> Unit {
    override fun invoke(success: Boolean) {
        fileManager.onOperationDone()
    }
}
