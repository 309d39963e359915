/*
 * Deletes every notification history record through the presenter's repository when run is called.
 */
package code.ui.main_protection.notifications_blocker._base

class DeleteAllHistoryAction(
    private val presenter: BaseNotificationsListPresenter<NotificationsBlockerBaseView>
) {
    suspend fun run() {
        presenter.repository.deleteAll()
    }
}
