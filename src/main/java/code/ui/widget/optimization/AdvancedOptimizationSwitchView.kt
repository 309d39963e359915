/*
 * A row made of a text label and a SwitchCompat, inflated through
 * AdvancedOptimizationSwitchInflater during construction. The label setter and setChecked write
 * straight to the bound views and also keep the value, so initContent can apply it again. Every
 * change of the switch's state, whether from a tap on the switch or anywhere on the row, is passed
 * to onCheckedChangeListener. setEnabled enables or disables both children together with the row.
 */
package code.ui.widget.optimization

import android.content.Context
import android.util.AttributeSet
import code.ArgCallback
import code.StyleableIds
import code.databinding.ViewAdvancedOptimizationSwitchBinding
import code.ui.widget.BindingConstraintLayout
import retrofit2.adapter.rxjava2.d

class AdvancedOptimizationSwitchView(
        ctx: Context,
        attrs: AttributeSet?
) : BindingConstraintLayout<ViewAdvancedOptimizationSwitchBinding>(ctx, attrs, defStyleAttr = DEFAULT_STYLE) {
    companion object {
        private const val DEFAULT_STYLE = 0
    }

    var label: String? = null
        set(value) {
            field = value
            layout.labelView.text = value
        }

    /**
     * Written only by setChecked and read back by initContent, so a rebuild keeps the last state
     * set in code.
     */
    private var checked: Boolean = false

    var isMovedToInAppWithoutHint: Boolean = false

    var onCheckedChangeListener: ((checked: Boolean) -> Unit)? = null

    init {
        inflateBinding(
                AdvancedOptimizationSwitchInflater.INFLATER,
                d.s(StyleableIds.AdvancedOptimizationSwitchView, ArgCallback(2, this))
        )
    }

    override fun initContent() {
        // Set label
        layout.labelView.text = label
        // Set checked
        layout.switchView.isChecked = checked
        // The listener reads onCheckedChangeListener at the moment the state changes, so it can be
        // assigned after initContent. A setChecked call that flips the state also reaches it,
        // because CompoundButton notifies on programmatic changes.
        layout.switchView.setOnCheckedChangeListener { _, isChecked ->
            onCheckedChangeListener?.invoke(isChecked)
        }
        // Handle clicks
        layout.root.setOnClickListener { layout.switchView.performClick() }
    }

    fun setChecked(checked: Boolean) {
        this.checked = checked
        layout.switchView.isChecked = checked
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)

        layout.labelView.isEnabled = enabled
        layout.switchView.isEnabled = enabled
    }
}
