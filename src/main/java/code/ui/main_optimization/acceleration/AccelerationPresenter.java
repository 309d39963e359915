/*
 * Marker contract: inherits ForceStopListener, typed with AccelerationView, adding no methods.
 */
package code.ui.main_optimization.acceleration;

import code.ui.main_optimization._base.optimization_force_stop.ForceStopListener;

public interface AccelerationPresenter extends ForceStopListener<AccelerationView> {

}
