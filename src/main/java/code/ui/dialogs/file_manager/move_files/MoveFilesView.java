/*
 * Folder-choosing screen contract bound to the move-files callbacks; it adds no members.
 */
package code.ui.dialogs.file_manager.move_files;

import code.ui.dialogs.file_manager._base.select_dir.SelectDirView;

public interface MoveFilesView extends SelectDirView<MoveFilesCallbacks> {
}
