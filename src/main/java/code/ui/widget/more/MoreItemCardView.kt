/*
 * Card view showing an image, title, description, an optional warning and one action button that
 * is either pink or green. Each property setter stores its value and immediately pushes it to the
 * layout, while initContent reapplies all stored values at once. The init block hands
 * ItemCardInflater to inflateLayout together with a value built from the moreItemCardView
 * styleable ids and an AntivirusActionHandler bound to this view.
 */
package code.ui.widget.more

import android.content.Context
import android.util.AttributeSet

import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatButton

import code.StyleableIds
import code.databinding.ViewMoreItemCardBinding
import code.jobs.tasks.antivirus.AntivirusActionHandler
import code.ui.widget.BindingFrameLayout
import code.utils.extensions.setGone
import code.utils.extensions.setOnSingleClickListener
import code.utils.extensions.setVisible

class MoreItemCardView(ctx: Context, attrs: AttributeSet?
) : BindingFrameLayout<ViewMoreItemCardBinding>(ctx, attrs, 0) {

    @DrawableRes
    var imageRes: Int = 0
        set(value) {
            field = value
            layout.imageView.setImageResource(field)
        }

    var title: String? = null
        set(value) {
            field = value
            layout.titleView.setText(field)
        }

    var desc: String? = null
        set(value) {
            field = value
            layout.descView.setText(value)
        }

    /**
     * Null or empty hides warningView; see updateWarning.
     */
    var warning: String? = null
        set(value) {
            field = value
            updateWarning(layout)
        }

    /**
     * buttonText, usePinkButton and buttonIconRes all rerun updateActionButtons, which resets the
     * active button's text, click handler and icon.
     */
    var buttonText: String? = null
        set(value) {
            field = value
            updateActionButtons(layout)
        }

    var usePinkButton: Boolean = false
        set(value) {
            field = value
            updateActionButtons(layout)
        }

    @DrawableRes
    var buttonIconRes: Int = 0
        set(value) {
            field = value
            updateActionButtons(layout)
        }

    /**
     * The click lambda reads this field at click time, so setOnActionPressed takes effect even
     * after updateActionButtons has attached the listener.
     */
    private var onAction: (() -> Unit)? = null

    init {
        inflateLayout(
            ItemCardInflater,
            retrofit2.adapter.rxjava2.d.s(StyleableIds.moreItemCardView, AntivirusActionHandler(3, this))
        )
    }

    fun setOnActionPressed(value: () -> Unit) {
        onAction = value
    }

    override fun initContent() {
        layout.run {
            imageView.setImageResource(imageRes)
            titleView.setText(title)
            descView.setText(desc)
            updateWarning(this)
            updateActionButtons(this)
        }
    }

    /**
     * Shows exactly one button, pink when usePinkButton is true and green otherwise; the hidden
     * one keeps whatever text, listener and icon it already had.
     */
    fun updateActionButtons(binding: ViewMoreItemCardBinding) {
        if (usePinkButton) {
            binding.actionButtonPink.setVisible()
            binding.actionButtonGreen.setGone()
        } else {
            binding.actionButtonPink.setGone()
            binding.actionButtonGreen.setVisible()
        }
        // A null buttonText leaves the active button's current text untouched.
        buttonText?.let { getActiveButton().setText(it) }
        getActiveButton().setOnSingleClickListener { onAction?.invoke() }
        // The icon goes on the start edge; a resource id of 0 means no drawable, so the default
        // buttonIconRes shows no icon.
        getActiveButton().setCompoundDrawablesRelativeWithIntrinsicBounds(buttonIconRes, 0, 0, 0)
    }

    fun updateWarning(binding: ViewMoreItemCardBinding) {
        val warning: CharSequence? = warning
        // An empty warning counts as none, the same as null.
        if (!warning.isNullOrEmpty()) {
            binding.warningView.setVisible()
            binding.warningView.setText(warning)
        } else {
            binding.warningView.setGone()
        }
    }

    fun getActiveButton(): AppCompatButton =
        if (usePinkButton) layout.actionButtonPink else layout.actionButtonGreen
}
