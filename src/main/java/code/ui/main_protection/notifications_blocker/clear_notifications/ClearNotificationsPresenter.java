/*
 * Presenter contract for the notification-clearing screen, bound to a ClearNotificationsView
 * through BaseScreen, that takes history-detail and clear requests.
 */
package code.ui.main_protection.notifications_blocker.clear_notifications;

import code.data.NotificationHistoryModel;
import code.ui._base.BaseScreen;

public interface ClearNotificationsPresenter extends BaseScreen<ClearNotificationsView> {

    void showHistoryDetails(NotificationHistoryModel model);

    void clearHistory();
}
