/*
 * Folder-choosing screen contract bound to the copy-files callbacks; it adds no members.
 */
package code.ui.dialogs.file_manager.copy_files;

import code.ui.dialogs.file_manager._base.select_dir.SelectDirView;

public interface CopyFilesView extends SelectDirView<CopyFilesCallbacks> {
}
