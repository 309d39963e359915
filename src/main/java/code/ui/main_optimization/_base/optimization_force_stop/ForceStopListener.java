/*
 * Declares a presenter contract, generic over an OptimizationView subtype, that adds one callback
 * receiving each new header selection state.
 */
package code.ui.main_optimization._base.optimization_force_stop;

import code.data.HeaderTotalSelectedData;
import code.ui.main_optimization._base.optimization.OptimizationPresenter;
import code.ui.main_optimization._base.optimization.OptimizationView;

/**
 * Force-stop list presenter contract.
 */
public interface ForceStopListener<V extends OptimizationView> extends OptimizationPresenter<V> {
    void onSelectionStateChanged(HeaderTotalSelectedData.SelectionState state);
}
