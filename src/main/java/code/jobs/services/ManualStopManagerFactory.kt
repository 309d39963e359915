/*
 * Builds a notification manager for the given owner, always with the MANUAL_STOP_APP action.
 */
package code.jobs.services

class ManualStopManagerFactory(
    val owner: ManualStopAction
) : () -> ForegroundNotificationManager {

    val type: LockServiceAction = LockServiceAction.MANUAL_STOP_APP

    override operator fun invoke() = ForegroundNotificationManager(type, owner)
}
