/*
 * Declares no members of its own and only fixes OptimizationPresenter's type argument to
 * ClearFilesMorePresenter.
 */
package code.ui.main_optimization.clear_app_data;

import code.ui.main_optimization._base.optimization.OptimizationPresenter;

public interface ClearAppDataNavigation extends OptimizationPresenter<code.ui.main_optimization._base.clear_files_more.ClearFilesMorePresenter> {

}
