/*
 * Binds the shared hidden-list presenter contract to the hidden-apps screen and adds no members.
 */
package code.ui.main_more.settings.hidden_apps_list;

import code.ui.main_more.settings.base_hidden_list.BaseHiddenListPresenter;
import code.ui.main_more.settings.base_hidden_list.BaseHiddenListView;

public interface HiddenAppsListPresenter extends BaseHiddenListPresenter<BaseHiddenListView> {
}
