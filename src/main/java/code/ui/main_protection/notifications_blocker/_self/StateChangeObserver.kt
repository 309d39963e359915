/*
 * Reacts to an open action. For grouped-notification actions it closes the screen when the
 * matching setting is on, and it returns whether it recognized the action.
 */
package code.ui.main_protection.notifications_blocker._self

import code.utils.AppSettings
import code.view_model.OpenActionViewModel

class StateChangeObserver(
        private val presenter: NotificationsBlockerPresenterImpl) : (OpenActionViewModel.OpenAction) -> Boolean {
    override fun invoke(state: OpenActionViewModel.OpenAction): Boolean {
        var res = true
        when (state) {
            is OpenActionViewModel.OpenGroupedNotifications -> {
                if (AppSettings.closeOnGroupedNotificationsAction.value) {
                    // The action is still reported as recognized when the setting is off and
                    // nothing closes.
                    presenter.view?.close()
                }
            }
            else -> {
                // Any other action type returns false.
                res = false
            }
        }
        return res
    }
}
