/*
 * Collects each hidden-app list emitted by the repository flow, logs it and stores it as the
 * service's hiddenApps for later blocking checks.
 */
package code.jobs.services

import code.data.database.notificaions.HiddenNotificationsAppDB
import code.utils.tools.Tools
import kotlinx.coroutines.flow.FlowCollector

class HiddenAppsCollector(private val service: NotificationsBlockerService) : FlowCollector<List<HiddenNotificationsAppDB>> {
    override suspend fun emit(list: List<HiddenNotificationsAppDB>) {
        Tools.log(NotificationsBlockerService.getTAG())
        service.hiddenApps = list
    }
}
