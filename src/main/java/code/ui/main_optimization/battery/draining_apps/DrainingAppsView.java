/*
 * Draining-apps view contract, taking all its members from ForceStopPresenter.
 */
package code.ui.main_optimization.battery.draining_apps;

import code.ui.main_optimization._base.optimization_force_stop.ForceStopPresenter;

public interface DrainingAppsView extends ForceStopPresenter {
}
