/*
 * A frame layout that shows one sort criterion as a title, an ascending or descending icon and an
 * optional progress view, and hands clicks to an inner clickable view. Each property setter writes
 * into its bound view only when the value actually changes, while initContent writes all current
 * values at once. Starting values come from XML attributes under the LoadingProgressView
 * styleable, and setOnClickListener is overridden so a listener lands on clickableView rather than
 * on the layout itself.
 */
package code.ui.widget.sort

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import antivirus.virus.cleaner.clean.vpn.booster.R
import code.databinding.ViewSortByBinding
import code.ui.widget.BindingFrameLayout
import code.utils.extensions.setGone
import code.utils.extensions.setVisible

/**
 * Layout which shows current sort criteria.
 * Uses to show criteria on list and ask user about sorting change.
 *
 * Layout params:
 * title - current criteria name
 * asc - direction the criteria is sorted in
 * pending - show loading progress
 */
class SortByView constructor(
    ctx: Context,
    set: AttributeSet?,
) : BindingFrameLayout<ViewSortByBinding>(ctx, set, 0) {
    /**
     * The equality check skips redundant text updates, so assigning the same title again does
     * nothing.
     */
    var title: String? = null
        set(value) {
            if (field != value) {
                field = value
                layout.titleView.text = field
            }
        }
    var asc: Boolean = false
        set(value) {
            if (field != value) {
                field = value
                // For example, asc = true shows ic_sort_asc and false shows ic_sort_desc.
                layout.iconView.setImageResource(if (field) R.drawable.ic_sort_asc else R.drawable.ic_sort_desc)
            }
        }
    var pending: Boolean = false
        set(value) {
            if (field != value) {
                field = value
                val pendingView = layout.pendingView
                // Pending false uses gone rather than invisible, so the progress view takes no
                // space when hidden.
                when (field) {
                    true -> pendingView.setVisible()
                    else -> pendingView.setGone()
                }
            }
        }
    /**
     * Kept in a field so that initContent can reapply the listener to clickableView.
     */
    var clickListener: OnClickListener? = null

    init {
        // Attributes left unset in XML give a null title and false for both asc and pending.
        inflateLayout(SortByViewInflater, R.styleable.LoadingProgressView to { typedArray: TypedArray ->
            title = typedArray.getString(R.styleable.LoadingProgressView_title)
            asc = typedArray.getBoolean(R.styleable.LoadingProgressView_asc, false)
            pending = typedArray.getBoolean(R.styleable.LoadingProgressView_pending, false)
        })
    }

    override fun initContent() {
        layout.titleView.text = title
        layout.iconView.setImageResource(if (asc) R.drawable.ic_sort_asc else R.drawable.ic_sort_desc)
        val pendingView = layout.pendingView
        when (pending) {
            true -> pendingView.setVisible()
            else -> pendingView.setGone()
        }
        // The inner view is clickable and focusable only while a listener exists, so clearing it
        // with null also disables click feedback and focus.
        val isClickable = clickListener!=null
        val contentLayout = layout.clickableView
        contentLayout.isClickable = isClickable
        contentLayout.isFocusable = isClickable
        contentLayout.setOnClickListener(clickListener)
    }
    override fun setOnClickListener(clickListener: OnClickListener?) {
        // Uses equals, which for most listener objects means identity, so passing the same
        // instance again leaves the views untouched.
        val hasListener = this.clickListener==clickListener
        // Views are only updated when the listener changes
        val isNeedInit = !hasListener
        this.clickListener = clickListener
        if (isNeedInit) {
            val isClickable = this.clickListener!=null
            layout.clickableView.isClickable = isClickable
            layout.clickableView.isFocusable = isClickable
            layout.clickableView.setOnClickListener(this.clickListener)
        }
    }
}
