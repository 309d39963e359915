/*
 * Gives notification listeners a coroutine scope on the main thread. The scope is backed by a
 * SupervisorJob, so one failing child coroutine does not cancel its siblings. onDestroy cancels
 * the whole scope before the service tears down, so work launched from it stops with the service.
 */
package code.jobs.services

import android.service.notification.NotificationListenerService
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel

/** A notification listener with a coroutine scope that lives until the service is destroyed. */
abstract class NotificationListenerBase : NotificationListenerService(), CoroutineScope {
    override val coroutineContext: CoroutineContext = SupervisorJob() + Dispatchers.Main

    override fun onDestroy() {
        cancel()
        super.onDestroy()
    }
}
