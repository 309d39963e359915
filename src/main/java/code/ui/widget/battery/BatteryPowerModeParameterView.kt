/*
 * A settings row with an icon, a title and a switch. The title and icon setters update their views
 * at once, and initContent reapplies them together with the stored checked state. Changes made by
 * the user go to the listener from setOnCheckedChangeListener without touching checked. setChecked
 * updates checked and the switch while the listener is detached, so changes made in code never
 * reach the callback.
 */
package code.ui.widget.battery

import android.content.Context
import android.util.AttributeSet
import android.widget.CompoundButton
import code.StyleableIds
import code.ViewUpdateCallback
import code.databinding.SwitchViewBinding
import code.list.view.SettingsClickListener
import code.ui.widget.BindingRelativeLayout
import retrofit2.adapter.rxjava2.d

class BatteryPowerModeParameterView(ctx: Context, attrs: AttributeSet?) :
    BindingRelativeLayout<SwitchViewBinding>(ctx, attrs, 0), CompoundButton.OnCheckedChangeListener {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    var title: String? = null
        set(value) {
            field = value

            layout.titleView.text = title
        }

    var iconRes: Int = 0
        set(value) {
            field = value

            layout.iconView.setImageResource(value)
        }

    private var checked = false

    private var checkedChangeListener: ((Boolean) -> Unit)? = null

    override fun initContent() {
        layout.iconView.setImageResource(iconRes)

        layout.titleView.text = title

        // detach the listener so that restoring the state does not report a change
        layout.switchView.setOnCheckedChangeListener(null)

        layout.switchView.isChecked = checked

        layout.switchView.setOnCheckedChangeListener(this)

        val settingsClickListener = SettingsClickListener(6, layout)

        layout.relativeLayout.setOnClickListener(settingsClickListener)
    }

    init {
        val styleAttributes = d.s(StyleableIds.batteryPowerModeParameterView, ViewUpdateCallback(2, this))
        inflateBinding(BatteryPowerModeParameterInflater, styleAttributes)
    }

    fun setChecked(isChecked: Boolean) {
        checked = isChecked

        // Detach first so this change from code is not reported to checkedChangeListener.
        layout.switchView.setOnCheckedChangeListener(null)

        layout.switchView.isChecked = checked

        layout.switchView.setOnCheckedChangeListener(this)
    }

    /**
     * Fires only while this view is attached as the listener, so it misses the writes made in
     * setChecked and initContent.
     */
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        checkedChangeListener?.invoke(isChecked)

    }

    /**
     * Replaces any earlier listener; only one is kept.
     */
    fun setOnCheckedChangeListener(listener: (Boolean) -> Unit) {
        checkedChangeListener = listener
    }

}
