package kotlinx.coroutines

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

object g {
    // Launches with the defaults for the arguments whose bit is set in mask (1: context, 2: start).
    @JvmStatic
    fun c(scope: CoroutineScope, context: CoroutineContext?, start: CoroutineStart?,
          block: Function2<CoroutineScope, Continuation<Unit>, Any?>, mask: Int): Job =
        b(
            scope,
            if (mask and 1 != 0 || context == null) EmptyCoroutineContext else context,
            if (mask and 2 != 0 || start == null) CoroutineStart.DEFAULT else start,
            block
        )

    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun b(scope: CoroutineScope, context: CoroutineContext, start: CoroutineStart,
          block: Function2<CoroutineScope, Continuation<Unit>, Any?>): Job =
        scope.launch(context, start, block as suspend CoroutineScope.() -> Unit)
}
