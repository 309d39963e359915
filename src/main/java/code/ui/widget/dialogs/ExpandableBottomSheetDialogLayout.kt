/*
 * Holds a bottom-sheet dialog's own views (background, drag handle, cancel button, collapsed and
 * expanded titles) and puts the caller's content into an inner RelativeLayout. The isInitializing
 * flag splits construction from use. While init inflates the binding, added views become direct
 * children; afterwards addView and generateLayoutParams redirect to the container. Measuring and
 * layout stack the direct children in the top-left padding corner, like a frame. Drag progress is
 * turned into scale, handle fade and title padding by a posted TitleAnimationTask, and setExpanded
 * swaps which title is visible.
 */
package code.ui.widget.dialogs

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.RelativeLayout
import antivirus.virus.cleaner.clean.vpn.booster.R
import code.StyleableIds
import code.databinding.LayoutExpandableBottomSheetDialogBinding
import code.ui.widget.BindingViewGroup
import code.utils.extensions.setInvisible
import code.utils.extensions.setVisible
import code.utils.tools.Tools
import kotlin.math.max

class ExpandableBottomSheetDialogLayout(ctx: Context, attrs: AttributeSet?) : BindingViewGroup<LayoutExpandableBottomSheetDialogBinding>(ctx, attrs, 0) {

    var title: String? = null
        set(title) {
            field = title
            layout.titleView.text = title
            layout.expandedTitleView.text = title
        }

    /**
     * Title top padding at progress 0. It shrinks linearly to 0 at progress 1. Being lazy, it is
     * read on the first drag, not during construction.
     */
    private val titleMarginTopSize by lazy {
        resources.getDimensionPixelSize(R.dimen.double_ext_margin)
    }
    /**
     * True only while init runs. Views added during inflation go through the super branch of
     * addView. Once it is false, later children, such as those inflated from XML into this layout,
     * go to childrenContainer instead of sitting beside the sheet's own views.
     */
    private var isInitializing = true
    private val childrenContainer: RelativeLayout
        get() = layout.childrenContainerView
    val cancelView: ImageButton
        get() = layout.cancelBtn
    val dragHandleView: ImageView
        get() = layout.ivHandle

    init {
        val bindingInflate: (LayoutInflater, ViewGroup) -> LayoutExpandableBottomSheetDialogBinding =
            LayoutExpandableBottomSheetDialogBinding::inflate
        val attributes = retrofit2.adapter.rxjava2.d.s(StyleableIds.expandableBottomSheetDialogLayout) {
            title = it.getString(0)
        }
        val layoutInflater = LayoutInflater.from(context)
        layout = bindingInflate(layoutInflater, this)
        // Read after inflation, since the title setter writes into the bound views.
        retrofit2.adapter.rxjava2.d.f(attributes, this, attrs, 0)
        isInitializing = false
    }

    override fun initContent() {
        with(layout) {
            titleView.text = title
            expandedTitleView.text = title
        }
    }

    /**
     * Example: progress 0.5 with a 32 px margin gives scale 1.01, title top padding 16 and handle
     * alpha 0.5. At progress 1 the padding is 0 and the handle is hidden. The task is posted to
     * targetView, so the changes run later from that view's message queue, not inside this call.
     */
    fun applyDragProgress(targetView: View, progress: Float) {
        with(layout) {
            val scale = 1f + (0.02f * progress)
            val titleMarginTop = ((1f - progress) * titleMarginTopSize).toInt()
            val task = TitleAnimationTask(this, scale, progress, titleMarginTop)
            targetView.post(task)
        }
    }

    override fun addView(child: View, index: Int, params: ViewGroup.LayoutParams) {
        if (isInitializing) {
            super.addView(child, index, params)
        } else {
            childrenContainer.addView(child, index, params)
        }
    }

    /**
     * Must agree with addView. Children routed to the container need RelativeLayout params, so
     * their relative layout attributes are read.
     */
    override fun generateLayoutParams(attrs: AttributeSet?): LayoutParams {
        return if (isInitializing) {
            super.generateLayoutParams(attrs)
        } else {
            childrenContainer.generateLayoutParams(attrs)
        }
    }

    /**
     * Children show pressed state at once, not after the delay the framework applies inside
     * scrolling containers.
     */
    override fun shouldDelayChildPressedState(): Boolean {
        return false
    }

    /**
     * Every visible child is placed at the top-left padding corner at its measured size, so
     * children overlap. A throw here is logged rather than propagated.
     */
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        try {
            val count: Int = getChildCount()
            val parentLeft: Int = getPaddingLeft()
            val parentTop: Int = getPaddingTop()
            for (i in 0 until count) {
                val child: View = getChildAt(i)
                if (child.visibility != GONE) {
                    val width: Int = child.getMeasuredWidth()
                    val height: Int = child.getMeasuredHeight()
                    val childLeft = parentLeft
                    val childTop = parentTop
                    child.layout(childLeft, childTop, childLeft + width, childTop + height)
                }
            }
        } catch (e: Throwable) {
            e.apply { Tools.logE(TAG, "ERROR!!! onLayout()", e) }
        }
    }

    /**
     * Sizes to the largest visible child, raised to the suggested minimums, then resolved against
     * the parent's specs. Example: children of 300x200 and 280x400 give 300x400 before resolving.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var maxWidth = 0
        var maxHeight = 0
        var childState = 0

        run {
            var i = 0
            val count: Int = getChildCount()
            while (i < count) {
                val child: View = getChildAt(i)
                if (child.visibility != GONE) {
                    measureChild(child, widthMeasureSpec, heightMeasureSpec)
                    maxWidth = max(maxWidth, child.getMeasuredWidth())
                    maxHeight = max(maxHeight, child.getMeasuredHeight())
                    childState = childState or child.getMeasuredState()
                }
                i++
            }
        }

        // Check against our minimum height and width
        maxHeight = max(maxHeight, getSuggestedMinimumHeight())
        maxWidth = max(maxWidth, getSuggestedMinimumWidth())
        // The merged child state is shifted so its too-small bit lands in the height position that
        // resolveSizeAndState expects.
        setMeasuredDimension(
            resolveSizeAndState(maxWidth, widthMeasureSpec, childState),
            resolveSizeAndState(maxHeight, heightMeasureSpec, childState shl MEASURED_HEIGHT_STATE_SHIFT)
        )
    }

    /**
     * Both titles carry the same text through the title setter. Only their visibility swaps.
     */
    fun setExpanded(expanded: Boolean) {
        with(layout) {
            if (expanded) {
                expandedTitleBar.setVisible()
                titleView.setInvisible()
            } else {
                expandedTitleBar.setInvisible()
                titleView.setVisible()
            }
        }
    }
}
