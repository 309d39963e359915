/*
 * Mirrors the stored last-notifications table into the service: each emission's package names
 * replace pendingPackages, and then the grouped notification is refreshed.
 */
package code.jobs.services

import code.data.database.notificaions.LastNotificationsDB
import code.utils.tools.Tools
import kotlinx.coroutines.flow.FlowCollector

class LastNotificationsCollector(private val service: NotificationsBlockerService) : FlowCollector<List<LastNotificationsDB>> {
    override suspend fun emit(list: List<LastNotificationsDB>) {
        Tools.log(NotificationsBlockerService.getTAG())
        // Clearing and refilling keeps the same list object the service reads; an empty emission
        // leaves it empty, so updateGroupNotification then changes nothing.
        service.pendingPackages.clear()
        service.pendingPackages.addAll(list.map { it.packageName })
        service.updateGroupNotification()
    }
}
