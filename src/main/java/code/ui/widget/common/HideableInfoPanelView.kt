/*
 * A panel with a title, a body text and a close button, whose visibility follows the hidden flag.
 * Setters copy their value into the bound views immediately. initContent applies the title, the
 * text, the close-button click handler and the hidden state together.
 */
package code.ui.widget.common

import android.content.Context
import android.util.AttributeSet
import code.StyleableIds
import code.databinding.ViewHideableInfoPanelBinding
import code.list.view.ItemClickListener
import code.ui.widget.BindingConstraintLayout
import code.utils.extensions.setGone
import code.utils.extensions.setVisible
import retrofit2.adapter.rxjava2.d

class HideableInfoPanelView(
        ctx: Context,
        set: AttributeSet?) : BindingConstraintLayout<ViewHideableInfoPanelBinding>(ctx, set, DEFAULT_STYLE) {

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
    var hidden: Boolean = false
        set(value) {
            field = value
            with(layout) {
                // True calls setGone(), false calls setVisible(), so setting hidden back to false shows
                // the panel again.
                if (hidden) setGone() else setVisible()
            }
        }
    /**
     * Read when the close button is clicked, so it can be replaced at any time. The click only
     * invokes it and does not change hidden itself.
     */
    var onHideClickListener: (() -> Unit)? = null

    init {
        inflateBinding(HideableInfoPanelBindingFactory, d.s(StyleableIds.hideableInfoPanelView, HideableInfoPanelAttrsReader(this)))
    }

    override fun initContent() {
        with(layout) {
            titleView.text = title
            textView.text = text
            closeBtn.setOnClickListener{onHideClickListener?.invoke()}
            if (hidden) setGone() else setVisible()
        }
    }
}
