/*
 * View contract for file manager screens, generic over its callbacks type: it receives the loaded
 * items, handles a dialog action for a list position and reports the outcome as a boolean, clears
 * the selection, follows opened folders and media sections, and requests a new-folder dialog keyed
 * by a request key.
 */
package code.ui.main_more._base.file_manager;

import code.data.FileItem;
import code.ui._base.BaseScreen;
import code.utils.interfaces.DialogType;
import code.utils.interfaces.IMultimedia;

import java.util.List;

/**
 * Interface for communication between presenters and view.
 */
public interface FileManagerView<V extends FileManagerCallbacks> extends BaseScreen<V> {
    void onFilesLoaded(List<FileItem> files);

    boolean onFileAction(DialogType dialogType, int position);

    void clearSelection();

    void onFolderOpened(String path);

    void onMediaSelected(IMultimedia.Section type, String category);

    void showNewFolderDialog(String requestKey, String parentPath, String title);
}
