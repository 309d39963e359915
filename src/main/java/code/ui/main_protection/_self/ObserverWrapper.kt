/*
 * Adapts a (Any?) -> Unit handler to a LiveData Observer. Every value is passed to handler
 * unchanged, whatever kind holds.
 */
package code.ui.main_protection._self

import androidx.lifecycle.Observer

/**
 * Wrappers for LiveData observers.
 */
public class ObserverWrapper(
    private val kind: Int,
    private val handler: (Any?) -> Unit,
) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> handler(value)
            else -> handler(value)
        }
    }
}
