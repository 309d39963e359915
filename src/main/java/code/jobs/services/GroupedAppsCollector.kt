/*
 * Collects each grouped-app list emitted by the repository flow, logs it and stores it as the
 * service's groupedApps for later blocking checks.
 */
package code.jobs.services

import code.data.database.notificaions.GroupedNotificationsAppDB
import code.utils.tools.Tools
import kotlinx.coroutines.flow.FlowCollector

class GroupedAppsCollector(private val service: NotificationsBlockerService) : FlowCollector<List<GroupedNotificationsAppDB>> {
    override suspend fun emit(list: List<GroupedNotificationsAppDB>) {
        Tools.log(NotificationsBlockerService.getTAG())
        service.groupedApps = list
    }
}
