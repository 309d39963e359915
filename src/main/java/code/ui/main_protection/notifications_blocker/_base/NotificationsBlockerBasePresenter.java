/*
 * Generic presenter base for notifications blocker screens, bound to any view type that extends
 * NotificationsBlockerBaseView.
 */
package code.ui.main_protection.notifications_blocker._base;

import code.ui._base.BaseScreen;

public interface NotificationsBlockerBasePresenter<V extends NotificationsBlockerBaseView> extends BaseScreen<V> {}
