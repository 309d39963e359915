/*
 * Callbacks a file manager screen's host provides, extending activity hosting, typed item dialogs
 * and multimedia: refreshing the list, showing info, search and sort changes, errors for opening
 * and naming a path, and plain messages.
 */
package code.ui.main_more._base.file_manager;

import code.ui._base.ActivityHost;
import code.utils.interfaces.IMultimedia;
import code.utils.interfaces.TypedItemsDialogListener;

/**
 * Interface for communication between views and activities.
 */
public interface FileManagerCallbacks extends ActivityHost, TypedItemsDialogListener, IMultimedia {
    void refreshList();

    void showInfo();

    void onSearchCleared();

    void onSortChanged();

    void showOpenError(String path);

    void showNameError(String path);

    void showMessage(String text);
}
