/*
 * Callbacks for the rename flow: they report an error for a source name and confirm the rename.
 */
package code.ui.dialogs.file_manager.rename_files;

import code.ui.dialogs.file_manager._base.FileManagerCallbacks;

public interface RenameFilesCallbacks extends FileManagerCallbacks {
    void showRenameError(String from, String message);

    void onRenameConfirmed();
}
