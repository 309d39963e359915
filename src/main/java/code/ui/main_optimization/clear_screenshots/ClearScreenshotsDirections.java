/*
 * Declares no members of its own; its contract comes entirely from OptimizationPresenter
 * parameterised with ClearFilesMorePresenter.
 */
package code.ui.main_optimization.clear_screenshots;

import code.ui.main_optimization._base.optimization.OptimizationPresenter;

public interface ClearScreenshotsDirections extends OptimizationPresenter<code.ui.main_optimization._base.clear_files_more.ClearFilesMorePresenter> {

}
