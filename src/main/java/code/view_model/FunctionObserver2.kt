/*
 * Adapts a plain lambda to a LiveData Observer, forwarding every value.
 */
package code.view_model

import androidx.lifecycle.Observer

private class FunctionObserver2<T>(
    private val callback: (T) -> Unit
) : Observer<T> {

    override fun onChanged(t: T) {
        callback(t)
    }
}
