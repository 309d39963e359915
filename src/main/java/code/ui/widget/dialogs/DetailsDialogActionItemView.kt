/*
 * A row showing an icon, a label and a trailing action button, set up from four styled attributes.
 * The label and icon setters write straight into the bound views. Tint, action icon and click
 * listener are only stored, and initContent applies them. The button reads actionClickListener at
 * click time, so setOnActionClickListener works before or after content setup.
 */
package code.ui.widget.dialogs

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import antivirus.virus.cleaner.clean.vpn.booster.R
import code.StyleableIds
import code.databinding.ViewDetailsDialogActionItemBinding
import code.ui.widget.BindingConstraintLayout

class DetailsDialogActionItemView(ctx: Context, attrs: AttributeSet?) : BindingConstraintLayout<ViewDetailsDialogActionItemBinding>(ctx, attrs, 0) {

    var label: String? = null
        set(title) {
            field = title
            layout.labelView.text = title
        }

    var iconRes: Int = 0
        set(icon) {
            field = icon
            layout.iconView.setImageResource(icon)
        }

    internal var tint: ColorStateList? = null
    internal var defaultIconRes: Int = R.drawable.ic_open_in_24dp
    internal var actionClickListener: (() -> Unit)? = null

    init {
        initLayout(
            ViewDetailsDialogActionItemBinding::inflate,
            code.ui.widget.styleableSpec(StyleableIds.detailsDialogActionItemView) {
                // Attribute indices: 0 label, 1 icon, 2 tint, 3 action icon. A missing resource
                // attribute keeps the field's current value as its default.
                label = getString(0)
                iconRes = getResourceId(1, iconRes)
                tint = getColorStateList(2)
                defaultIconRes = getResourceId(3, defaultIconRes)
            }
        )
    }

    override fun initContent() {
        with(layout) {
            labelView.text = label
            iconView.setImageResource(iconRes)
            actionBtn.setImageResource(defaultIconRes)
            actionBtn.setOnClickListener {
                actionClickListener?.invoke()
            }
            // A null tint leaves the layout's own colors. Otherwise the same list tints the icon
            // and colors the label text.
            tint?.apply {
                iconView.imageTintList = this
                labelView.setTextColor(this)
            }
        }
    }

    fun setOnActionClickListener(listener: (() -> Unit)?) {
        actionClickListener = listener
    }
}
