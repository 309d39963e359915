/*
 * Appends each element as it comes; destination's own add decides what happens to duplicates.
 */
package kotlinx.coroutines.flow

// Adds every element to destination.
class j(private val destination: MutableCollection<Any?>) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        destination.add(value)
    }
}
