/*
 * Shows one labelled action button whose icon and label come from XML attributes. The label setter
 * also writes labelView, and initContent applies both label and iconResId to the inflated views.
 */
package code.ui.widget.file_manager

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import antivirus.virus.cleaner.clean.vpn.booster.R
import code.databinding.ViewSelectedFileMenuActionBinding
import code.ui.widget.BindingConstraintLayout

class SelectedFileMenuActionView(
    ctx: Context,
    set: AttributeSet?
) : BindingConstraintLayout<ViewSelectedFileMenuActionBinding>(
    ctx, set, 0
){

    var label: String? = null
    set(value) {
        field = value
        layout.labelView.setText(field)
    }

    /**
     * Applied only in initContent, so changing it afterwards does not update the icon.
     */
    var iconResId: Int = 0

    init {
        inflateBinding(
            SelectedFileMenuActionInflater.INSTANCE,
            retrofit2.adapter.rxjava2.d.s(R.styleable.SelectedFileMenuActionView) { typedArray: TypedArray ->
                iconResId = typedArray.getResourceId(R.styleable.SelectedFileMenuActionView_icon, 0)
                label = typedArray.getString(R.styleable.SelectedFileMenuActionView_label)
            }
        )
    }

    override fun initContent() {
        layout.run {
            labelView.text = label
            iconView.setImageResource(iconResId)
        }
    }

}
