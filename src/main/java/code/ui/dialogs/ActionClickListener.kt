/*
 * One click listener shared by several dialogs; kind decides what owner is cast to and what runs,
 * and any kind other than 0 and 3 does nothing.
 */
package code.ui.dialogs

import android.view.View
import code.utils.interfaces.ActionListener

/**
 * Action buttons of the dialogs: kind 0 closes the smart panel notice, kind 3 confirms the
 * fingerprint explanation to its listener and closes it.
 */
class ActionClickListener(private val owner: Any, private val kind: Int) : View.OnClickListener {

    /**
     * The same listener with the arguments swapped, for callers that pass the kind first.
     */
    constructor(kind: Int, owner: Any) : this(owner, kind)

    override fun onClick(v: View) {
        when (kind) {
            // The cast throws ClassCastException if owner is not the dialog type that this kind
            // expects.
            0 -> (owner as SmartPanelTurnedOnDialog).dismissAllowingStateLoss()
            3 -> (owner as FingerprintExplainDialog).run {
                (listener as ActionListener?)?.onAction()
                dismissAllowingStateLoss()
            }
        }
    }
}
