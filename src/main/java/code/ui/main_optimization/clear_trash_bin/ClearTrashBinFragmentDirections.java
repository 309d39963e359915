/*
 * Declares an empty interface that only extends OptimizationPresenter typed with
 * ClearFilesMorePresenter, adding no members.
 */
package code.ui.main_optimization.clear_trash_bin;

import code.ui.main_optimization._base.optimization.OptimizationPresenter;

public interface ClearTrashBinFragmentDirections extends OptimizationPresenter<code.ui.main_optimization._base.clear_files_more.ClearFilesMorePresenter> {
}
