package code.ui.main_optimization.clear_duplicate_files;

import code.ui.main_optimization._base.optimization.OptimizationPresenter;

/**
 * Declares no members; it only fixes OptimizationPresenter's type argument to
 * ClearFilesMorePresenter for this screen.
 */
public interface ClearDuplicateFilesNavigation extends OptimizationPresenter<code.ui.main_optimization._base.clear_files_more.ClearFilesMorePresenter> {
}
