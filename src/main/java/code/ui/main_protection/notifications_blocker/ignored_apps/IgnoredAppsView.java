/*
 * View contract that the ignored-apps presenter drives: a loading state, a load failure, showing
 * the list with a flag that either appends to it or replaces it, updating one row by position, an
 * app picker group with a title, a flag that hides the info block, and a boolean result for the
 * caller.
 */
package code.ui.main_protection.notifications_blocker.ignored_apps;

import code.data.OptionsMenuItem;
import code.list.item.AbstractListItem;
import code.list.item.IgnoredAppNotificationItem;
import code.ui._base.ActivityHost;

import java.util.List;

public interface IgnoredAppsView extends ActivityHost {

    void updateInfoHidden(boolean hidden);

    void showAppsGroup(String title, List<OptionsMenuItem> apps);

    /**
     * Accepts any AbstractListItem subtype.
     */
    void showApps(List<? extends AbstractListItem> apps, boolean addToList);

    void onLoadFailed();

    void showLoading();

    void updateItem(int position, IgnoredAppNotificationItem item);

    void setResult(boolean result);
}
