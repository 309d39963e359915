/*
 * Wraps a lambda as a LiveData Observer, passing each emitted value straight through.
 */
package code.jobs.services.workers

import androidx.lifecycle.Observer

class FunctionObserver(
    private val callback: (Any?) -> Unit
) : Observer<Any?> {

    override fun onChanged(value: Any?) { callback(value) }
}
