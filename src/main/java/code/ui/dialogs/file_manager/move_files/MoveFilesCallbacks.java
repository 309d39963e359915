package code.ui.dialogs.file_manager.move_files;

import code.ui.dialogs.file_manager._base.select_dir.SelectDirCallbacks;

/**
 * Interface for communication between presenters, views and dialogs.
 */
public interface MoveFilesCallbacks extends SelectDirCallbacks {
    /**
     * Mirrors the copy callbacks, but for moving instead of copying.
     */
    void onMoveStarted();

    void onMoveTargetChosen(String path);
}
