/*
 * Extends the optimization contract, typed to ClearCacheListener, with calls that push selection
 * state, a cleared notice, a dialog confirmation and an advanced-mode switch.
 */
package code.ui.main_optimization.clear_cache;

import code.data.HeaderTotalSelectedData;
import code.ui.main_optimization._base.optimization.OptimizationPresenter;

public interface ClearCacheView extends OptimizationPresenter<ClearCacheListener> {
    void updateSelection(HeaderTotalSelectedData.SelectionState state);
    void showCacheCleared();
    void onDialogConfirmed();
    void setAdvancedMode(boolean enabled);
}
