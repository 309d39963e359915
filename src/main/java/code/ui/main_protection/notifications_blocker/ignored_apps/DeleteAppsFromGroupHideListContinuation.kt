package code.ui.main_protection.notifications_blocker.ignored_apps

class DeleteAppsFromGroupHideListContinuation(
	private val presenter: NotificationsHiddenAppsPresenter
) {
	var spilledPresenter: NotificationsHiddenAppsPresenter? = null
	var result: Any? = null
	var label: Int = 0
	/**
	 * Keeps the resumed value in result, then re-enters deleteAppsFromGroupHideList with this
	 * object as its continuation.
	 */
	fun invokeSuspend(value: Any?): Any? {
		result = value
		// The sign bit marks the call as a resumption of the suspended function
		label = label or Int.MIN_VALUE
		return presenter.deleteAppsFromGroupHideList(this)
	}
}
