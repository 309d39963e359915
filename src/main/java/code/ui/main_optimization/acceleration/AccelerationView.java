/*
 * Extends ForceStopPresenter and adds one callback that receives a list of ProcessInfo queued for
 * acceleration.
 */
package code.ui.main_optimization.acceleration;

import code.data.ProcessInfo;
import code.ui.main_optimization._base.optimization_force_stop.ForceStopPresenter;

import java.util.List;

public interface AccelerationView extends ForceStopPresenter {
    void setAppsForAccelerateQueue(List<ProcessInfo> queue);

}
