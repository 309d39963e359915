/*
 * Runs a block repeatedly, waiting delayMs (1000 by default) before each run, until the scope is
 * cancelled. The wrapper class always uses the default delay.
 */
package code.view_model

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

suspend fun CoroutineScope.repeatingJob(delayMs: Long = 1000, block: suspend () -> Unit) {
    while (this.isActive) {
        delay(delayMs)
        block()
    }
}

class RepeatingJobCoroutine(private val block: suspend () -> Unit, completion: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = scope.repeatingJob(block = block)
}
