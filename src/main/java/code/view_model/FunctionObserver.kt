/*
 * Adapts a plain lambda to a LiveData Observer and passes every value through unchanged.
 */
package code.view_model

import androidx.lifecycle.Observer

class FunctionObserver(
    private val function: (Any?) -> Unit,
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        function.invoke(value)
    }
}
