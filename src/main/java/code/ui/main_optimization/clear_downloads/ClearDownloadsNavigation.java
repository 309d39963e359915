/*
 * Specializes OptimizationPresenter with ClearFilesMorePresenter as its type argument and declares
 * no members of its own.
 */
package code.ui.main_optimization.clear_downloads;

import code.ui.main_optimization._base.optimization.OptimizationPresenter;

public interface ClearDownloadsNavigation extends OptimizationPresenter<code.ui.main_optimization._base.clear_files_more.ClearFilesMorePresenter> {
}
