/*
 * Lets a caller tell downstream failures from upstream ones.
 */
package kotlinx.coroutines.flow

import kotlin.jvm.internal.Ref

// Passes each element on to collector and records in fromDownstream what collector throws.
class n(
    private val collector: FlowCollector<Any?>,
    private val fromDownstream: Ref.ObjectRef<Throwable?>
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        try {
            collector.emit(value)
        } catch (e: Throwable) {
            // Recorded before the rethrow, so a catcher further up can compare what it caught with
            // fromDownstream.
            fromDownstream.element = e
            throw e
        }
    }
}
