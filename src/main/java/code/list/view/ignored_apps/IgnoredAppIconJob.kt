/*
 * Wraps one icon load as a suspend function of a CoroutineScope, so it can be handed to a
 * coroutine builder; the completion argument is ignored.
 */
package code.list.view.ignored_apps

import code.list.item.IgnoredAppsListItemModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Coroutine body that loads an ignored app's icon into its row.
 */
class IgnoredAppItemIconLoader(
    private val view: IgnoredAppItemView,
    private val model: IgnoredAppsListItemModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The scope is not used; the load runs in whatever context the coroutine was launched in.
        view.loadAndSetIcon(model)
    }
}
