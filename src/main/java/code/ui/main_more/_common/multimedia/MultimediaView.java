/*
 * Contract that a multimedia presenter drives: the view reports the media type, the folder and the
 * selected paths, and it displays items, messages, the empty state, the current path and search
 * state.
 */
package code.ui.main_more._common.multimedia;

import code.data.FileItem;
import code.ui._base.ActivityHost;
import code.utils.interfaces.IMultimedia;

import java.util.ArrayList;
import java.util.Set;

public interface MultimediaView extends ActivityHost {

    /**
     * Takes a raw ArrayList, so the element type is not checked at compile time.
     */
    void showItems(ArrayList item);

    IMultimedia.Type getMediaType();

    String getFolderPath();

    String getFolderName();

    Set<String> getSelectedPaths();

    void openFile(FileItem item);

    void reload();

    void showMessage(String message);

    void showEmpty2();

    void hideLoading();

    void showPath(String path);

    /**
     * Takes the media type and a path, plus separate file and folder keys, so one call can target
     * either level.
     */
    void startSearch(IMultimedia.Type type, String path, String fileKey, String folderKey);

    boolean isSearching();

    String getCurrentFolder();

    void updateItem(IMultimedia.Section item, String folderKey);

}
