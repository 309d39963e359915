/*
 * Adds a clean-clicked callback to the shared clear-files presenter contract.
 */
package code.ui.main_optimization.clear_cache;

import code.ui.main_optimization._base.clear_files.ClearFilesPresenter;

public interface ClearCacheListener extends ClearFilesPresenter{
    void onCleanClicked();
}
