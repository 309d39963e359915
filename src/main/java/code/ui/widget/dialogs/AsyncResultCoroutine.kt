package code.ui.widget.dialogs

import androidx.appcompat.widget.k

/**
 * Runs [block] and then hands its result to [callback] inside [k.u].
 */
class AsyncResultCoroutine(private val block: suspend () -> Any?, private val callback: (Any?) -> Unit) {
    /**
     * block must return normally before callback is queued; if it throws, callback never runs.
     */
    suspend fun invokeSuspend() {
        val result = block()
        k.u {
            callback(result)
        }
    }
}
