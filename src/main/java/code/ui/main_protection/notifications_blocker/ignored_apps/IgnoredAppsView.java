package code.ui.main_protection.notifications_blocker.ignored_apps;

import code.list.item.AbstractListItem;
import code.list.item.IgnoredAppNotificationItem;
import code.ui._base.ActivityHost;

import java.util.List;

public interface IgnoredAppsView extends ActivityHost {

    void setSwitchChecked(boolean isChecked);

    void showAppsGroup(String title, List apps);

    /**
     * Accepts any AbstractListItem subtype, unlike the raw List taken by showAppsGroup.
     */
    void showApps(List<? extends AbstractListItem> apps, boolean addToList);

    void showEmptyApps();

    void hideProgress();

    void updateItem(int position, IgnoredAppNotificationItem item);

    void setResult(boolean result);
}
