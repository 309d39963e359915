/*
 * Observer forwarding each non-null LiveData value to observer, and calling onEmpty, when given,
 * on a null value.
 */
package code.utils

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

class NonNullObserver(
    private val liveData: LiveData<*>,
    private val observer: (Any) -> Unit,
    private val onEmpty: (() -> Unit)?
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        value?.let { nonNullValue ->
            observer(nonNullValue)
        } ?: onEmpty?.invoke()
    }
}
