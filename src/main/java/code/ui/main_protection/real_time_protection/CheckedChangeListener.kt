/*
 * Forwards check changes to one of three owners picked by type: 0 to the real-time protection
 * presenter, 1 to the optimization switch view's callback, and any other value to a wrapped
 * listener.
 */
package code.ui.main_protection.real_time_protection

import android.widget.CompoundButton

import code.ui.widget.optimization.AdvancedOptimizationSwitchView

import com.google.android.material.chip.Chip

// Shared listener; type selects the owner the change is forwarded to
class CheckedChangeListener(val type: Int, val target: Any) : CompoundButton.OnCheckedChangeListener {
    /**
     * If target's class doesn't match the type, the cast throws ClassCastException.
     */
    override fun onCheckedChanged(button: CompoundButton?, isChecked: Boolean) {
        when(type) {
            0 -> (target as RealTimeProtectionFragment).presenter.onRealTimeChanged(isChecked)
            1 -> (target as AdvancedOptimizationSwitchView).onCheckedChangeListener?.invoke(isChecked);
            else -> (target as CompoundButton.OnCheckedChangeListener?)?.onCheckedChanged(button, isChecked);
        }
    }
}
