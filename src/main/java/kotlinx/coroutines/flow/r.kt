/*
 * Collector that takes one element.
 */
package kotlinx.coroutines.flow

import kotlin.jvm.internal.Ref

// Keeps the first element in result, then aborts the flow.
class r(private val result: Ref.ObjectRef<Any?>) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        result.element = value
        // The exception carries this collector so the catcher can tell its own abort apart.
        throw kotlinx.coroutines.flow.internal.a(this)
    }
}
