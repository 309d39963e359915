/*
 * Methods the ignored threats presenter uses to draw its screen. They cover the loading and
 * refreshing states, an empty state, titled option sections and the threat rows. Rows are passed
 * as a list with a clear flag, or one ThreatIgnoredItem at a time by index.
 */
package code.ui.main_protection.ignored_threats_list;

import code.data.OptionsMenuItem;
import code.list.item.ListItemMarker;
import code.list.item.ThreatIgnoredItem;
import code.ui._base.ActivityHost;

import java.util.List;

public interface IgnoredThreatsListView extends ActivityHost {
    void setLoading(boolean loading);

    void setRefreshing(boolean refreshing);

    void showEmpty();

    void showSection(String title, List<OptionsMenuItem> items);

    void showThreats(List<? extends ListItemMarker> items, boolean clear);

    void updateItem(int index, ThreatIgnoredItem item);
}
