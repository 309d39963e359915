/*
 * Packages a single hidden app's icon load as a suspend function of a CoroutineScope for a
 * coroutine builder; the completion argument is not kept.
 */
package code.list.view.notifications_blocker

import code.data.NotificationsIgnoredAppsItemModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Coroutine body that loads a hidden app's icon into its row.
 */
class NotificationIgnoredAppsIconLoader(
    private val view: NotificationIgnoredAppsItemView,
    private val model: NotificationsIgnoredAppsItemModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The scope goes unused; the load runs in the launching coroutine's context.
        view.loadAndSetIcon(model)
    }
}
