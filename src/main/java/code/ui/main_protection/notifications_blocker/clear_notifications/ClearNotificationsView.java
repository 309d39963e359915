package code.ui.main_protection.notifications_blocker.clear_notifications;

import code.ui._base.ActivityHost;

import java.util.ArrayList;

public interface ClearNotificationsView extends ActivityHost {
    /**
     * Takes a raw ArrayList, so item types are not checked at compile time.
     */
    void showNotifications(ArrayList notificationItems);
    void closeScreen();
    void showClearConfirmation();
    void showError(String error);
    void showEmptyState();
}
