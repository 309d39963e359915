/*
 * Listener on a menu row's switch that forwards every change to the row's listener.
 */
package code.list.view

import android.widget.CompoundButton
import code.databinding.ImageSwitchTextBinding
import code.list.utils.ListAction

/**
 * Reports a toggled options menu switch (ACTION2) with the row, so the menu can act on it.
 */
class SwitchCheckedListener(
    private val view: SwitchItemView,
    @Suppress("unused") private val layout: ImageSwitchTextBinding
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        // The new checked value is not sent, so the receiver reads the switch from the row;
        // changes made in code are reported too.
        view.notifyListener(ListAction.ACTION2, view)
    }
}
