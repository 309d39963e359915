/*
 * Because coroutineScope is used, a failing child cancels the others and its exception reaches the
 * caller.
 */
package code.jobs.tasks._base

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

object TaskBlocks {
    /** Runs [block] in a child scope and returns when it and its children are done. */
    suspend fun runBlock(block: suspend CoroutineScope.() -> Unit) = coroutineScope { block() }
}
