/*
 * Screen contract for deleting files, which asks the user to confirm the given list.
 */
package code.ui.dialogs.file_manager.delete_files;

import code.ui._base.BaseScreen;

import java.util.List;

public interface DeleteFilesView extends BaseScreen<DeleteFilesCallbacks> {
    void showDeleteConfirm(List<String> data);
}
