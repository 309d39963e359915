/*
 * Chooses the handler from kind, and casts the untyped owner and changeEnabled arguments to the
 * types that branch expects.
 */
package code.ui.main_optimization.battery.manage_state

import android.widget.CompoundButton
import code.utils.tools.Tools
import com.yandex.mobile.ads.impl.eu
import com.yandex.mobile.ads.impl.ss1

// Shared checked-change handler: kind 0 reacts only to user presses, other kinds forward to the ads SDK handler.
class ManageStateCheckedListener(
    private val owner: Any,
    private val kind: Int,
    private val changeEnabled: Any
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        when (kind) {
            0 -> {
                // A changeEnabled that is not a function fails here, on the first check change
                // rather than at construction.
                val action = changeEnabled as (Boolean) -> Unit
                with(Tools.Static) {
                    // isPressed is true only during a user touch, so setChecked calls made from
                    // code do not call the action again.
                    if (buttonView.isPressed()) {
                        action.invoke(isChecked)
                    }
                }
            }

            else -> ss1.b(owner as ss1, changeEnabled as eu.h, buttonView, isChecked)
        }
    }
}
