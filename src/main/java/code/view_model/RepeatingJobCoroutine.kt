package code.view_model

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

/**
 * The first run waits delayMs; the loop ends once the scope is no longer active.
 */
suspend fun CoroutineScope.repeatingJob(delayMs: Long = 1000, block: suspend () -> Unit) {
    while (this.isActive) {
        delay(delayMs)
        block()
    }
}
