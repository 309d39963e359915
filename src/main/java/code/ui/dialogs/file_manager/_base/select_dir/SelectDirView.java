package code.ui.dialogs.file_manager._base.select_dir;

import code.ui._base.BaseScreen;
import code.utils.interfaces.IMultimedia;

import java.util.List;

/**
 * Screen contract for picking a target directory, shared by the copy and move views.
 */
public interface SelectDirView<V extends SelectDirCallbacks> extends BaseScreen {
    void showPathDialog(String requestKey, String initialPath, String title);

    void showFilesList(String path, String category, List files);

    void onMediaSelected(IMultimedia.MediaKind type, String category);
}
