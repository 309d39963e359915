/*
 * Adapts a plain lambda into a LiveData Observer by forwarding every emitted value unchanged.
 */
package code.jobs.services.workers

import androidx.lifecycle.Observer

class ForwardingObserver(
    private val callback: (Any?) -> Unit
) : Observer<Any?> {

    override fun onChanged(value: Any?) { callback(value) }
}
