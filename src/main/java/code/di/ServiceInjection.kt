/*
 * Extension on the graph holder that fills the notification blocker service's repository fields.
 * It reads the wrapped graph once and calls each provider's get during the call. The service's
 * fields hold nothing set by this code until it runs.
 */
package code.di

import code.jobs.services.NotificationsBlockerService

/**
 * Member injection of the notification blocker service: its four repositories.
 */
fun AppComponentImpl.inject(service: NotificationsBlockerService) {
    val graph = appComponentImpl
    service.historyRepository = graph.notificationsHistoryRepository.get()
    service.groupedAppsRepository = graph.groupedNotificationsRepository.get()
    service.hiddenAppsRepository = graph.hiddenNotificationsRepository.get()
    service.lastNotificationsDBRepository = graph.lastNotificationsRepository.get()
}
