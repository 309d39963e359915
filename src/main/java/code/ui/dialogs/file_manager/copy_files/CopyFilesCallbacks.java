package code.ui.dialogs.file_manager.copy_files;

import code.ui.dialogs.file_manager._base.select_dir.SelectDirCallbacks;

/**
 * Interface for communication between presenters, views and dialogs.
 */
public interface CopyFilesCallbacks extends SelectDirCallbacks {
    /**
     * Copy steps layered on the shared directory selection callbacks.
     */
    void onCopyStarted();

    void onCopyTargetChosen(String path);
}
