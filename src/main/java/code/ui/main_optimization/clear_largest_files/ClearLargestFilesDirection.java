/*
 * Marker interface adding no members, which only binds OptimizationPresenter's type argument to
 * ClearFilesMorePresenter.
 */
package code.ui.main_optimization.clear_largest_files;

import code.ui.main_optimization._base.optimization.OptimizationPresenter;

public interface ClearLargestFilesDirection extends OptimizationPresenter<code.ui.main_optimization._base.clear_files_more.ClearFilesMorePresenter> {
}
