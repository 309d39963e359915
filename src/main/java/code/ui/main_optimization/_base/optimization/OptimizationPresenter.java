/*
 * Declares the presenter side of an optimization screen: list refresh, the loading, progress,
 * empty and result states, recommended actions, headers, process info, selecting all or single
 * items, enabled state and item dialog actions. It is generic over the view type, so each screen
 * can plug in its own OptimizationView subtype.
 */
package code.ui.main_optimization._base.optimization;

import code.data.ISelectableOptimizationItemModel;
import code.data.ProcessInfo;
import code.data.RecommendedAction;
import code.ui._base.BaseScreen;
import code.utils.interfaces.DialogType;

public interface OptimizationPresenter<V extends OptimizationView> extends BaseScreen<V> {
    void refreshList();

    void hideProgress();

    void showLoading();

    void showProgress();

    void showEmpty();

    void showResults();

    void showRecommendedAction(boolean cleaned, RecommendedAction.Type type);

    void showHeader(String message);

    void showProcess(ProcessInfo info);

    void showMessage(String message);

    void setSelectAll2(boolean selected);

    void setItemSelected(ISelectableOptimizationItemModel model, boolean selected);

    void setEnabledState(boolean enable);

    void onItemAction(DialogType dialog, int which, Object args);
}
