/*
 * Presenter contract for the history-details screen: it takes one history model to show, then
 * reacts to package selection and to typed dialog menu choices that carry a position and optional
 * data.
 */
package code.ui.main_protection.notifications_blocker.history.details;

import code.data.NotificationHistoryModel;
import code.ui._base.BaseScreen;
import code.utils.interfaces.DialogType;

public interface NotificationHistoryDetailsPresenter extends BaseScreen<NotificationHistoryDetailsView> {
    void showDetails(NotificationHistoryModel history);
    void onPackageSelected(String packageName);
    void onMenuItemSelected(DialogType dialogType, int position, Object data);
}
