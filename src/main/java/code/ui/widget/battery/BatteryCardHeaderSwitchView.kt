/*
 * A header row with a switch and an on/off label. The checked field holds its state, and
 * updateView pushes that state to the bound views. Style attributes are read with NoOpStyleReader,
 * so XML does not change the initial state. When the user toggles the switch, the change only goes
 * to the listener from setOnCheckedChangeListener. checked changes only through setChecked, so the
 * label stays stale until the caller calls setChecked.
 */
package code.ui.widget.battery

import android.content.Context
import android.util.AttributeSet
import android.widget.CompoundButton
import antivirus.virus.cleaner.clean.vpn.booster.R
import code.StyleableIds
import code.databinding.SwitchRowBinding
import code.ui.widget.BindingConstraintLayout
import code.ui.widget.NoOpStyleReader
import retrofit2.adapter.rxjava2.d

class BatteryCardHeaderSwitchView(ctx: Context, attrs: AttributeSet?) :
    BindingConstraintLayout<SwitchRowBinding>(ctx, attrs, 0), CompoundButton.OnCheckedChangeListener {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    private var checked = false

    private var checkedChangeListener: ((Boolean) -> Unit)? = null

    /**
     * Holds the value last passed to setIsEnabled.
     */
    internal var enabled = true


    init {
        val styleAttributes = d.s(
            StyleableIds.batteryCardHeaderSwitchView,
            NoOpStyleReader.instance
        )
        inflateBinding(BatteryCardHeaderSwitchInflater, styleAttributes)
    }


    override fun initContent() {
        layout.updateView()

        val feedRowClickListener = HeaderSwitchClickListener(this, layout)
        layout.container.setOnClickListener(feedRowClickListener)

    }

    fun SwitchRowBinding.updateView() {
        // detach the listener so that restoring the state does not report a change
        switchView.setOnCheckedChangeListener(null)

        switchView.isChecked = checked

        this.switchView.setOnCheckedChangeListener(this@BatteryCardHeaderSwitchView)

        // The label follows checked rather than the switch, so it changes only through setChecked
        // or initContent.
        this.textView.text = if (checked) resources.getString(R.string.on) else resources.getString(R.string.off)


    }


    /**
     * Does not update checked or the label.
     */
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        checkedChangeListener?.invoke(isChecked)

    }

    fun setChecked(isChecked: Boolean) {
        checked = isChecked
        layout.updateView()
    }

    /**
     * Disables only the switch; the row container keeps its click listener.
     */
    fun setIsEnabled(isEnabled: Boolean) {
        layout.switchView.isEnabled = isEnabled
        enabled = isEnabled
    }

    fun setOnCheckedChangeListener(listener: (Boolean) -> Unit) {
        checkedChangeListener = listener
    }

}
