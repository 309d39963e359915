/*
 * Continues a copy or move once a yes/no answer arrives. A true answer for a copy goes straight to
 * conflict resolution. For any other action, an SD card path or a directory as the first item
 * leads to a storage-access request, with a tag-0 ActionDispatchLambda as its follow-up. Otherwise
 * conflicts are resolved and a RenameAndMoveFilesAction does the work. A false answer only ends
 * the operation, and any thrown error is logged, not rethrown.
 */
package code.ui.dialogs.file_manager._base

import code.data.FileActionType
import code.utils.AppState
import code.utils.storage.FileDirItem
import code.utils.tools.Tools
import com.belreren.permissions_manager.tools.SdCardPathResolver
import java.util.ArrayList
import java.util.LinkedHashMap

class CopyMoveFilesCallback(
    private val presenter: BaseFileManager<*>,
    private val actionType: FileActionType, private val files: ArrayList<FileDirItem>,
    private val sourcePath: String, private val destinationPath: String,
) : (Boolean) -> Unit {
    override fun invoke(ifSdCard: Boolean) {
        try {
            if (ifSdCard) {
                if (FileActionType.COPY == actionType) {
                    // Copies hand FileActionLambda2 to CopyMoveResultLambda as the worker; the
                    // non-SD branch below hands RenameAndMoveFilesAction instead.
                    val callbackOnFailure = FileActionLambda2(presenter)
                    presenter.view?.setMultiSelect(false)
                    presenter.resolveConflicts(
                        files,
                        sourcePath,
                        0,
                        LinkedHashMap(),
                        CopyMoveResultLambda(
                            presenter,
                            callbackOnFailure,
                            files,
                            sourcePath,
                            actionType
                        )
                    )
                } else {
                    val app = AppState.AppProvider.app
                    // files.first() throws NoSuchElementException on an empty list, and the catch
                    // below then logs it.
                    if (SdCardPathResolver.isPathOnSdCard(app, destinationPath) || SdCardPathResolver.isPathOnSdCard(
                            app,
                            sourcePath
                        ) || files.first().isDirectory
                    ) {
                        // The follow-up lambda turns off multi-select and resolves conflicts
                        // itself, so neither is done here before the request.
                        presenter.requestSdCardAccess(
                            destinationPath,
                            ActionDispatchLambda(
                                actionType,
                                presenter,
                                files,
                                sourcePath,
                                0
                            )
                        )
                    } else {
                        val action = RenameAndMoveFilesAction(presenter)
                        presenter.view?.setMultiSelect(false)
                        presenter.resolveConflicts(
                            files,
                            sourcePath,
                            0,
                            LinkedHashMap(),
                            CopyMoveResultLambda(
                                presenter,
                                action,
                                files,
                                sourcePath,
                                actionType
                            )
                        )
                    }
                }
            } else {
                // A false answer still clears multi-select before the presenter is told the
                // operation is done.
                presenter.view?.setMultiSelect(false)
                presenter.onOperationDone()
            }
        } catch (e: Throwable) {
            // The log message carries the action's code, which tells a copy failure apart from a
            // move failure.
            Tools.Static.logError(
                presenter.tag,
                "ERROR!!! copyMoveFilesTo(" + actionType.code + ")",
                e
            )
        }
    }
}
