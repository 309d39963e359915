/*
 * View contract for hidden app lists: it shows the full list or search results, a refreshing
 * state, empty and error states, and single-item updates.
 */
package code.ui.main_more.settings.base_hidden_list;

import code.list.item.AbstractListItem;
import code.data.OptionsMenuItem;
import code.list.item.IgnoredAppsListItem;
import code.ui._base.ActivityHost;

import java.util.List;

public interface BaseHiddenListView extends ActivityHost {

    /**
     * The isAll flag is passed together with the list, so the view can reflect the select-all
     * state.
     */
    void showList(List<? extends AbstractListItem> list, boolean isAll);

    void setRefreshing(boolean isEnabled);

    void showEmpty();

    void updateItemAt(int position, IgnoredAppsListItem item);

    void showSearchResults(String str, List<OptionsMenuItem> list);

    void showError();
}
