/*
 * Callbacks for the delete flow: they receive the paths to delete and signal when deleting has
 * finished.
 */
package code.ui.dialogs.file_manager.delete_files;

import code.ui.dialogs.file_manager._base.FileManagerCallbacks;

import java.util.List;

public interface DeleteFilesCallbacks extends FileManagerCallbacks {
    void onDeleteFiles(List<String> files);

    void onDeleteFinished();
}
