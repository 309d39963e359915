/*
 * Acts as a completion callback shared by a batch of file operations: each call decrements a
 * shared counter, and only the call that brings it to zero or below finishes the batch. With no
 * files it leaves multi-select and reports completion. Otherwise it logs a count mismatch and
 * rescans the files, first scanning pendingPaths recursively when there are any.
 */
package code.ui.dialogs.file_manager._base

import android.content.Context
import code.utils.storage.extensions.scanPathsRecursively
import code.utils.tools.Tools
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class FileOperationCompletion(
    private val remainingCounter: Ref.IntRef,
    private val files: List<String>,
    private val presenter: BaseFileManager<*>,
    private val expectedCounter: Ref.IntRef,
    private val pendingPaths: ArrayList<String>,
    private val context: Context,
) : () -> Unit{

    override fun invoke() {
        remainingCounter.element--
        if (remainingCounter.element <= 0) {
            if (files.isEmpty()) {
                presenter.view?.setMultiSelect(false)
                presenter.onOperationDone()
            } else {
                if (files.size != expectedCounter.element) {
                    Tools.Static.logE(presenter.tag, "Expected ${expectedCounter.element} files, but only ${files.size} succeeded")
                }
                if (pendingPaths.isEmpty())  presenter.scanFolders(files)
                else {
                    scanPathsRecursively(context, pendingPaths) {
                        // The rescan is posted to the main dispatcher; if there is no lifecycle
                        // scope, the rescan does not happen.
                        presenter.getLifecycleScope()?.launch(Dispatchers.Main) {
                            presenter.scanFolders(files)
                        }}
                }
            }
        }
    }

}
