/*
 * Bottom sheet dialog frame whose title switches between a normal title and an expanded title bar,
 * with an expansion animation driven by a fraction. The init block inflates the layout's own views
 * while isInflating is true, so addView and generateLayoutParams keep them on this view. Any child
 * added later is redirected into childrenContainer with its layout params. Views are found lazily
 * on first use. onMeasure sizes the layout to its largest visible child, and onLayout places every
 * visible child at the same padded top-left corner.
 */
package com.belreren.permissions_manager.ui.dialog

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import antivirus.virus.cleaner.clean.vpn.booster.R
import com.belreren.permissions_manager.utils.AppTools

class ExpandableBottomSheetDialogLayout(ctx: Context, attrs: AttributeSet?) :
    PMDialogView(ctx, attrs, 0) {

    override fun getLAYOUT(): Int = R.layout.layout_expandable_bottom_sheet_dialog

    /**
     * Top padding at fraction 0; it shrinks linearly to zero at full expansion.
     */
    private val titleMarginTopSize: Int by lazy {
        context.resources.getDimension(R.dimen.base_margin_size_huge_8x).toInt()
    }

    val cancelView: ImageButton? by lazy { findViewById(R.id.cancelBtn) }
    val dragHandleView: ImageView? by lazy { findViewById(R.id.ivHandle) }

    var title: String? = null
        set(value) {
            field = value
            titleView?.text = value
            expandedTitleView?.text = value
        }

    /**
     * Only one title is visible at a time. INVISIBLE rather than GONE keeps the hidden title's
     * space in the layout.
     */
    fun setExpanded(expanded: Boolean) {
        if (expanded) {
            expandedTitleBar?.setVisibility(View.VISIBLE)
            titleView?.setVisibility(View.INVISIBLE)
        } else {
            expandedTitleBar?.setVisibility(View.INVISIBLE)
            titleView?.setVisibility(View.VISIBLE)
        }
    }

    override fun initViews() {
        titleView?.text = title
        expandedTitleView?.text = title
    }

    /**
     * Example with titleMarginTopSize 100 and fraction 0.5: top padding 50, background scale 1.01
     * and handle alpha 0.5. The frame is applied later, through a runnable posted on v.
     */
    fun animateExpansion(v: View, fraction: Float) {
        val newTopPadding = ((1f - fraction) * titleMarginTopSize).toInt()
        val finalScale = 1f + 0.02f * fraction

        v.post {
            applyExpansionFrame(this, finalScale, fraction, newTopPadding)
        }
    }

    companion object {
        /**
         * Scales bg, fades ivHandle and sets this layout's own top padding; a missing view is
         * skipped.
         */
        private fun applyExpansionFrame(
            v: ExpandableBottomSheetDialogLayout, finalScale: Float,
            fraction: Float, newTopPadding: Int
        ) {
            v.bg?.setScaleX(finalScale)
            v.bg?.setScaleY(finalScale)
            v.ivHandle?.setAlpha(1f - fraction)
            v.titleView.apply {
                v.setPadding(v.paddingLeft, newTopPadding, v.paddingRight, v.paddingBottom)
            }
        }
    }

    private val bg: View? by lazy {
        findViewById(R.id.bg)
    }
    private val childrenContainer: RelativeLayout? by lazy {
        findViewById(
            R.id.childrenContainerView
        )
    }
    private val ivHandle: ImageView? by lazy {
        findViewById(R.id.ivHandle)
    }

    private val titleView: TextView? by lazy {
        findViewById(
            R.id.titleView
        )
    }
    private val expandedTitleBar: LinearLayout? by lazy {
        findViewById(
            R.id.expandedTitleBar
        )
    }
    private val expandedTitleView: TextView? by lazy {
        findViewById(
            R.id.expandedTitleView
        )
    }

    private var isInflating = false

    init {
        isInflating = true
        // isInflating is declared above this block, so its initializer runs first and does not
        // reset the flag after inflation.
        layoutView = inflate(context, getLAYOUT(), this)
        isInflating = false
    }


    /**
     * Example: visible children of 300x200 and 250x400 give a desired size of 300x400, which is
     * raised to the suggested minimum and resolved against the specs. The children's measured
     * states are merged so that too-small flags propagate.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var maxWidth = 0
        var maxHeight = 0
        var childState = 0

        val count = childCount
        for (i in 0 until count) {
            val child = getChildAt(i)
            if (child.visibility != GONE) {
                measureChild(child, widthMeasureSpec, heightMeasureSpec)
                maxWidth = maxOf(maxWidth, child.measuredWidth)
                maxHeight = maxOf(maxHeight, child.measuredHeight)
                childState = combineMeasuredStates(childState, child.measuredState)
            }
        }

        maxWidth = maxOf(maxWidth, suggestedMinimumWidth)
        maxHeight = maxOf(maxHeight, suggestedMinimumHeight)

        setMeasuredDimension(
            resolveSizeAndState(maxWidth, widthMeasureSpec, childState),
            resolveSizeAndState(maxHeight, heightMeasureSpec, childState shl MEASURED_HEIGHT_STATE_SHIFT)
        )
    }

    /**
     * Children overlap rather than stack, and margins and gravity are ignored. Any exception is
     * logged instead of thrown.
     */
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        try {
            val count = childCount
            val left = paddingLeft
            val top = paddingTop
            for (i in 0 until count) {
                val child = getChildAt(i)
                if (child.visibility == GONE) {
                    continue
                }

                val right = left + child.measuredWidth
                val bottom = top + child.measuredHeight
                AppTools.logDebug(getTAG(), "child.layout(left:$left, top:$top, right:$right, bottom:$bottom)")
                child.layout(left, top, right, bottom)
            }
        } catch (t: Throwable) {
            AppTools.logErrorWithException(getTAG(), "ERROR!!! onLayout()", t)
        }
    }

    override fun shouldDelayChildPressedState(): Boolean {
        return false
    }

    override fun addView(child: View?, index: Int, params: ViewGroup.LayoutParams?) {
        // Children added after this layout's own inflation go to the inner container
        if (isInflating) {
            super.addView(child, index, params)
        } else {
            childrenContainer?.addView(child, index, params)
        }
    }

    /**
     * Keeps layout params consistent with addView: while inflating they come from this layout,
     * afterwards from childrenContainer, or null if that view is absent.
     */
    override fun generateLayoutParams(attrs: AttributeSet?): ViewGroup.LayoutParams? =
        if (isInflating) {
            super.generateLayoutParams(attrs)
        } else {
            childrenContainer?.generateLayoutParams(attrs)
        }
}
