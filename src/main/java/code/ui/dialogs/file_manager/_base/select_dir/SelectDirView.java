/*
 * Screen contract for choosing a target folder, generic over its callbacks type: creating folders,
 * a chosen directory with its files, and media sections.
 */
package code.ui.dialogs.file_manager._base.select_dir;

import code.ui._base.BaseScreen;
import code.utils.interfaces.IMultimedia;

import java.util.List;

public interface SelectDirView<V extends SelectDirCallbacks> extends BaseScreen<V> {
    void createFolder(String requestKey, String initialPath, String title);

    void onDirSelected(String path, String category, List<String> files);

    void onMediaSelected(IMultimedia.Section type, String category);
}
