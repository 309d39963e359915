/*
 * Sets the presenter's isDeleted flag to true once, leaving an already set flag unchanged.
 */
package code.ui.main_protection.notifications_blocker.ignored_apps

class DeleteAppFromIgnoredListContinuation2(
	private val presenter: NotificationsHiddenAppsPresenter
) {
	fun invokeSuspend() {
		if (!presenter.isDeleted) {
			presenter.isDeleted = true
		}
	}
}
