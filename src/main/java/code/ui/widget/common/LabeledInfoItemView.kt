/*
 * A labeled row with an icon, a title, a text and an optional action button. title and text push
 * into the views on each change, and setting onActionClickListener reruns updateAction. The icon,
 * action icon, tint and colors are only read by initContent or updateAction. A change to
 * actionIconRes or actionTint shows only after the listener is set again or initContent runs.
 */
package code.ui.widget.common

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import code.StyleableIds
import code.ViewUpdateCallback
import code.databinding.ViewLabeledInfoItemBinding
import code.ui.widget.BindingConstraintLayout
import code.utils.extensions.setGone
import code.utils.extensions.setVisible
import retrofit2.adapter.rxjava2.d

class LabeledInfoItemView(
        ctx: Context,
        set: AttributeSet?) : BindingConstraintLayout<ViewLabeledInfoItemBinding>(ctx, set, DEFAULT_STYLE) {

    companion object {
        const val DEFAULT_STYLE = 0
    }

    var title: String? = null
        set(value) {
            field = value
            layout.titleView.text = title
        }
    var text: String? = null
        set(value) {
            field = value
            layout.textView.text = text
        }
    var iconRes: Int = 0
    var actionIconRes: Int = 0
    var onActionClickListener: (() -> Unit)? = null
        set(value) {
            field = value
            updateAction(layout)
        }
    var actionTint: Int? = null
    var titleColor: Int? = null
    var textColor: Int? = null

    init {
        inflateBinding(LabeledInfoItemBindingFactory, d.s(StyleableIds.labeledInfoItemView, ViewUpdateCallback(3, this)))
    }

    override fun initContent() {
        with(layout) {
            titleView.text = title
            textView.text = text
            iconView.setImageResource(iconRes)
            updateAction(layout)

            titleColor?.let{
                iconView.imageTintList = ColorStateList.valueOf(it)
                titleView.setTextColor(it)
            }
            (textColor ?: titleColor)?.let{
                textView.setTextColor(it)
            }
        }
    }

    private fun updateAction(layout: ViewLabeledInfoItemBinding) {
        // The button shows only when both a non-zero icon and a listener are present. For
        // instance, actionIconRes 0 hides it even when a listener is set.
        if (actionIconRes != 0 && onActionClickListener != null) {
            layout.actionBtn.setImageResource(actionIconRes)
            actionTint?.let { layout.actionBtn.imageTintList = ColorStateList.valueOf(it) }
            layout.actionBtn.setVisible()
        } else {
            layout.actionBtn.setGone()
        }
        // Set on every call, whether the button is shown or hidden. The lambda reads the property
        // at click time.
        layout.actionBtn.setOnClickListener { onActionClickListener?.invoke() }
    }
}
