/*
 * Presenter type for the file manager screen, which reuses the shared file manager view contract
 * with its callbacks.
 */
package code.ui.main_more.file_manager;

import code.ui.main_more._base.file_manager.FileManagerCallbacks;
import code.ui.main_more._base.file_manager.FileManagerView;

public interface FileManagerPresenter extends FileManagerView<FileManagerCallbacks> {
}
