/*
 * Declares a view contract that joins the optimization view with the view model's force-stop
 * listener and adds callbacks for progress, start and the final result.
 */
package code.ui.main_optimization._base.optimization_force_stop;

import code.ui.main_optimization._base.optimization.OptimizationView;
import code.utils.AppSettings;
import code.view_model._base.BaseForceStopOptimizationActionViewModel;

public interface ForceStopPresenter extends OptimizationView, BaseForceStopOptimizationActionViewModel.ForceStopListener {
    void onProgressUpdated(int max);

    void onForceStopStarted();

    void onForceStopResult(AppSettings.DialogPref result, kotlin.jvm.functions.Function0<kotlin.Unit> hideProgressBar);
}
