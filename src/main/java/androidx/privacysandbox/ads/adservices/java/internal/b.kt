/*
 * mode 0 maps how a Deferred completed onto a Completer. Any other mode runs c on the argument and
 * passes its result to a. Both targets are cast unchecked on each call.
 */
package androidx.privacysandbox.ads.adservices.java.internal

import androidx.concurrent.futures.CallbackToFutureAdapter

import java.util.concurrent.CancellationException

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.ExperimentalCoroutinesApi

/**
 * Mode 0: completion handler of the Deferred c that completes the completer a the same way.
 * Mode 2: passes the mapping c of the argument on to the callback a.
 */
class b(private val a: Any, private val mode: Int, private val c: Any) : (Any?) -> Unit {

    /**
     * getCompleted is experimental coroutines API and needs this opt-in.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    @Suppress("UNCHECKED_CAST")
    override fun invoke(item: Any?) {
        when (mode) {
            0 -> {
                val completer = a as CallbackToFutureAdapter.Completer<Any?>
                // The order of cases matters: a null cause is success, a CancellationException
                // cancels the future, and any other throwable fails it with that exception.
                when (item) {
                    // The handler runs only after the Deferred has completed, so getCompleted
                    // returns its value without suspending.
                    null -> completer.set((c as Deferred<Any?>).getCompleted())
                    is CancellationException -> completer.setCancelled()
                    else -> completer.setException(item as Throwable)
                }
            }
            else -> (a as (Any?) -> Unit).invoke((c as (Any?) -> Any?).invoke(item))
        }
    }
}
