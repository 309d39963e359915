/*
 * Adds the folder-choosing steps to the file manager callbacks: the media picker, the selected
 * folder, the shown path and a cleared selection.
 */
package code.ui.dialogs.file_manager._base.select_dir;

import code.ui.dialogs.file_manager._base.FileManagerCallbacks;
import code.utils.interfaces.IMultimedia;

public interface SelectDirCallbacks extends FileManagerCallbacks {
    void showMediaPicker(IMultimedia.Action type);

    void onFolderSelected(String path);

    void showFolderPath(String path);

    void onSelectionCleared();
}
