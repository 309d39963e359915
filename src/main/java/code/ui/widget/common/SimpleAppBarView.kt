/*
 * An app bar with a title and a close button, based on BindingFrameLayout. The button's icon
 * follows useArrow, and its visibility follows whether onCloseClickListener is set. initContent
 * applies the title, click handler, visibility and icon together from the stored values.
 */
package code.ui.widget.common

import android.content.Context
import android.util.AttributeSet
import android.view.View
import antivirus.virus.cleaner.clean.vpn.booster.R
import code.StyleableIds
import code.databinding.ViewSimpleAppBarBinding
import code.ui.main_more.settings.notifications.NotificationsDispatchLambda
import code.ui.widget.BindingFrameLayout
import retrofit2.adapter.rxjava2.d

class SimpleAppBarView(
        ctx: Context,
        set: AttributeSet?) : BindingFrameLayout<ViewSimpleAppBarBinding>(ctx, set, DEFAULT_STYLE) {

    companion object {
        const val DEFAULT_STYLE = 0
    }

    var title: String? = null
        set(value) {
            field = value
            layout.titleView.text = title
        }
    var useArrow: Boolean = false
        set(value) {
            // Only a real change is stored and applied. Setting false while it is already false
            // does nothing, and going from false to true swaps in the back-arrow icon.
            if (useArrow != value) {
                field = value
                layout.closeBtn.setImageResource(if (useArrow) R.drawable.ic_back_arrow_24dp else R.drawable.ic_close_24px)
            }
        }
    var onCloseClickListener: (() -> Unit)? = null
        set(value) {
            field = value
            layout.closeBtn.visibility = if (onCloseClickListener != null) View.VISIBLE else View.GONE
        }

    init {
        inflateBinding(SimpleAppBarBindingFactory, d.s(StyleableIds.simpleAppBarView, NotificationsDispatchLambda(3, this)))
    }

    override fun initContent() {
        with(layout) {
            titleView.text = title
            // The lambda reads onCloseClickListener at click time, so later changes to it need no
            // new registration.
            closeBtn.setOnClickListener { onCloseClickListener?.invoke() }
            closeBtn.visibility = if (onCloseClickListener != null) View.VISIBLE else View.GONE
            closeBtn.setImageResource(if (useArrow) R.drawable.ic_back_arrow_24dp else R.drawable.ic_close_24px)
        }
    }
}
