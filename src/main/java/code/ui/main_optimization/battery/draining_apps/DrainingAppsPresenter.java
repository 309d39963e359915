/*
 * Draining-apps presenter contract, typed to DrainingAppsView through ForceStopListener.
 */
package code.ui.main_optimization.battery.draining_apps;

import code.ui.main_optimization._base.optimization_force_stop.ForceStopListener;

public interface DrainingAppsPresenter extends ForceStopListener<DrainingAppsView> {

}
