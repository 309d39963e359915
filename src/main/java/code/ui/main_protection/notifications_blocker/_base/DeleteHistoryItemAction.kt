/*
 * Deletes the single notification history record with the given id through the presenter's
 * repository.
 */
package code.ui.main_protection.notifications_blocker._base

class DeleteHistoryItemAction(
    private val presenter: BaseNotificationsListPresenter<NotificationsBlockerBaseView>,
    private val id: Long
) {
    suspend fun run() {
        presenter.repository.deleteById(id)
    }
}
