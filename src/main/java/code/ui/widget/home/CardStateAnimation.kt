/*
 * Adapts a SetStatusCoroutine into a suspend function of a CoroutineScope. The coroutine is built
 * once at construction from the progress, target state, finish action and card, and every
 * invocation is handed the caller's scope.
 */
package code.ui.widget.home

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Coroutine body that moves a card to a new state through [SetStatusCoroutine]; the last argument
 * is unused.
 */
class CardStateAnimation(
    progress: Float,
    state: HomeCleanCardView.CardState,
    onFinished: CardStateUpdate,
    view: HomeCleanCardView,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    private val animation = SetStatusCoroutine(progress, state, onFinished, view)

    override suspend fun invoke(scope: CoroutineScope) {
        animation.invoke(scope)
    }
}
