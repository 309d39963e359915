/*
 * Shared view contract for notifications blocker screens, which also receive typed dialog choices
 * as a TypedItemsDialogListener. The presenter uses it to show the loading, empty, error and
 * no-permission states, set the switch and fill the item list. It can also open a group's details
 * or close the screen, and getFragment exposes the Fragment behind the view.
 */
package code.ui.main_protection.notifications_blocker._base;

import androidx.fragment.app.Fragment;

import code.data.NotificationHistoryGroupModel;
import code.list.item.NotificationsBlockerItem;
import code.list.item.ObjectListItem;
import code.ui._base.ActivityHost;
import code.utils.interfaces.TypedItemsDialogListener;

import java.util.List;

public interface NotificationsBlockerBaseView extends ActivityHost, TypedItemsDialogListener {
    Fragment getFragment();

    void showEmpty();

    void setLoading(boolean loading);

    void clearItems();

    void setSwitchChecked(boolean checked);

    void showLoading();

    void showError(String message);

    void showMessage(String message);

    /**
     * The list accepts any ObjectListItem subtype; updateItem replaces a single
     * NotificationsBlockerItem at a position instead.
     */
    void showItems(List<? extends ObjectListItem> items, boolean append);

    void hideLoading();

    void showNoPermission();

    void openDetail(NotificationHistoryGroupModel item);

    void close();

    void updateItem(int position, NotificationsBlockerItem item);
}
