/*
 * Declares everything an optimization presenter can drive on its screen: the item list and
 * per-index updates, loading, progress and status, selection state and count, recommendations,
 * trash and process status, group and detail dialogs, scrolling and finishing. It also extends
 * HandlerHost and TypedItemsDialogListener, so one screen object fills all three roles.
 */
package code.ui.main_optimization._base.optimization;

import androidx.work.n;

import code.data.OptimizationProcessStatus;
import code.data.ProcessInfo;
import code.data.RecommendedAction;
import code.data.TrashType;
import code.list.item.SelectableItem;
import code.ui._base.ActivityHost;
import code.utils.AppSettings;
import code.utils.interfaces.HandlerHost;
import code.utils.interfaces.TypedItemsDialogListener;

import java.util.List;

public interface OptimizationView extends ActivityHost, HandlerHost, TypedItemsDialogListener {
    /**
     * The return type is a boxed Boolean, so an implementation may return null as well as true or
     * false.
     */
    Boolean isSelected();

    void clearItems();

    void setItemAt(int index, SelectableItem model);

    void setLoading(boolean show);

    void setItems(List<? extends SelectableItem> models);

    void setRecommendedType(RecommendedAction.Type type);

    void setSelectAll(boolean select);

    void setProgress(int progress, boolean show);

    void setStatus(OptimizationProcessStatus status);

    void setStatusText(OptimizationProcessStatus status);

    void showCompleted();

    void showDetail(AdvancedSettingsToggleListener toggle);

    void showError(String message);

    void showGroup(AppSettings.DialogPref pref, PrefsDialogResult type);

    void showGroupItem(AppSettings.DialogPref pref, DelegatingAction path);

    void showItemMessage(String message, boolean show);

    void showRecommendations(List<? extends RecommendedAction> list);

    void showTrashStatus(TrashType.Type type, OptimizationProcessStatus status, boolean show);

    void showWorkInfo(n lambda);

    void finishLoading();

    void hideEmpty();

    void hideLoading();

    void hideSpinner();

    void finish();

    void showDialog();

    void showDone();

    void showNoItems();

    void showProcessInfo(ProcessInfo info);

    void showTitle();

    void onRefresh();

    void scrollToPosition(int position, boolean scrollTo);

    int getSelectedCount();
}
