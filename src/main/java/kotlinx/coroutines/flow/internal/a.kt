package kotlinx.coroutines.flow.internal

import java.util.concurrent.CancellationException

// Thrown by a collector that needs no more elements; b is that collector.
class a(@JvmField val b: Any) : CancellationException("Flow was aborted, no more elements needed")
