/*
 * Collector that scans for one matching element.
 */
package kotlinx.coroutines.flow

import kotlin.jvm.internal.Ref

// Keeps the first element that matches predicate in result, then aborts the flow.
class s(
    private val predicate: suspend (Any?) -> Boolean,
    private val result: Ref.ObjectRef<Any?>
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Rejected elements leave result untouched; with no match it keeps its prior value.
        if (predicate(value)) {
            result.element = value
            throw kotlinx.coroutines.flow.internal.a(this)
        }
    }
}
