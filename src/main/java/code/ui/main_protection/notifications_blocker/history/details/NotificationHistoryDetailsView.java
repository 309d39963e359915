/*
 * View contract for the history-details screen that renders list items and, as a
 * TypedItemsDialogListener, also receives typed dialog callbacks.
 */
package code.ui.main_protection.notifications_blocker.history.details;

import code.ui._base.ActivityHost;
import code.utils.interfaces.TypedItemsDialogListener;

import code.list.item.ObjectListItem;

import java.util.ArrayList;

public interface NotificationHistoryDetailsView extends ActivityHost, TypedItemsDialogListener {
    void showHistory(ArrayList<ObjectListItem<?>> historyItems);
}
