/*
 * Presenter contract for the notifications blocker screen, which reacts to the tab chosen at a
 * given position.
 */
package code.ui.main_protection.notifications_blocker._self;

import code.ui._base.BaseScreen;

public interface NotificationsBlockerPresenter extends BaseScreen<NotificationsBlockerView> {

    // ===== abstract =====

    void onTabSelected(int position);
}
