/*
 * Binds this screen's optimization presenter type to ClearUnusedAppsScreen and adds no members of
 * its own.
 */
package code.ui.main_optimization.clear_unused_apps;

import code.ui.main_optimization._base.optimization.OptimizationPresenter;

public interface ClearUnusedAppsView extends OptimizationPresenter<ClearUnusedAppsScreen> {
}
