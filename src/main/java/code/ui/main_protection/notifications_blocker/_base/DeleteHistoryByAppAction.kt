/*
 * Deletes, through the presenter's repository, every notification history record stored for one
 * package name.
 */
package code.ui.main_protection.notifications_blocker._base

class DeleteHistoryByAppAction(
    private val presenter: BaseNotificationsListPresenter<NotificationsBlockerBaseView>,
    private val packageName: String
) {
    suspend fun run() {
        presenter.repository.deleteByPkg(packageName)
    }
}
