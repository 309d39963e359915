/*
 * View contract that the clearing presenter drives: it shows list items, an empty state, an error
 * or a clear confirmation, and can close itself, with host access coming from ActivityHost.
 */
package code.ui.main_protection.notifications_blocker.clear_notifications;

import code.ui._base.ActivityHost;

import code.list.item.ObjectListItem;

import java.util.ArrayList;

public interface ClearNotificationsView extends ActivityHost {
    /**
     * Takes the list items to show.
     */
    void showNotifications(ArrayList<ObjectListItem<?>> notificationItems);
    void closeScreen();
    void showClearConfirmation();
    void showError(String error);
    void showEmptyState();
}
