/*
 * Function object that builds the notification manager for a given action and service.
 */
package code.jobs.services

class ForegroundManagerFactory(
    val type: LockServiceAction,
    val owner: BaseJobService
) : () -> ForegroundNotificationManager {

    override operator fun invoke() = ForegroundNotificationManager(type, owner)
}
