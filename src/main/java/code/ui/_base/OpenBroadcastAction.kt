/*
 * A no-argument callback bound to one fragment; it calls onAction only when that fragment is an
 * ActionListener and does nothing otherwise.
 */
package code.ui._base

import androidx.fragment.app.Fragment
import code.utils.interfaces.ActionListener

/**
 * Tap on a screen's toolbar subtitle: passed on as the screen's action when the screen takes one.
 */
class OpenBroadcastAction(private val fragment: Fragment) : () -> Unit {
    override fun invoke() {
        (fragment as? ActionListener)?.onAction()
    }
}
