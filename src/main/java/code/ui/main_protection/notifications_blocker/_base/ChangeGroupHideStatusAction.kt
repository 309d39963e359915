/*
 * Routes a hide or unhide request for one package to the presenter, choosing the presenter method
 * by the hide flag and the presenter's current list mode.
 */
package code.ui.main_protection.notifications_blocker._base

class ChangeGroupHideStatusAction(
    private val hide: Boolean,
    private val presenter: BaseNotificationsListPresenter<NotificationsBlockerBaseView>,
    private val packageName: String
) {
    suspend fun run() {
        if (hide) {
            // Any mode other than PRIMARY and SECONDARY falls to else and changes nothing, in both
            // branches.
            when (presenter.mode) {
                NotificationsBlockerListMode.PRIMARY -> presenter.hideGroupWhenPrimary(packageName)
                NotificationsBlockerListMode.SECONDARY -> presenter.hideGroupWhenSecondary(packageName)
                else -> {}
            }
        } else {
            when (presenter.mode) {
                NotificationsBlockerListMode.PRIMARY -> presenter.deleteAppFromGroupedList(packageName)
                NotificationsBlockerListMode.SECONDARY -> presenter.deleteAppFromHiddenList(packageName)
                else -> {}
            }
        }
    }
}
