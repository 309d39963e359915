/*
 * Rename screen contract: it builds a name from a given one and reports each completed rename.
 */
package code.ui.dialogs.file_manager.rename_files;

import code.ui._base.BaseScreen;

public interface RenameFilesView extends BaseScreen<RenameFilesCallbacks> {
    String generateName(String name);

    void onRenamed(String from, String to);
}
