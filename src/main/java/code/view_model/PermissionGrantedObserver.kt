/*
 * Observes a Boolean and runs the callback only on true, ignoring false.
 */
package code.view_model

import androidx.lifecycle.Observer

private class PermissionGrantedObserver(
    private val callback: () -> Unit
) : Observer<Boolean> {
    override fun onChanged(isGranted: Boolean) {
        if (isGranted) callback()
    }
}
