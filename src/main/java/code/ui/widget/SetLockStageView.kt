/*
 * Renders a two- or three-step progress row. setStatus and setCountSteps store their value and
 * call initContent, which redraws every step from scratch.
 */
package code.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import antivirus.virus.cleaner.clean.vpn.booster.R
import code.StyleableIds
import code.databinding.ViewSetLockStageBinding

/**
 * Step indicator of lock creation: the steps up to the current one are highlighted, and the third
 * step is shown only for a three-step flow.
 */
class SetLockStageView(ctx: Context, attrs: AttributeSet?) :
    BindingConstraintLayout<ViewSetLockStageBinding>(ctx, attrs, 0) {

    enum class StepStatus { ONE, TWO, THREE }

    enum class StepsCount { TWO, THREE }

    /**
     * Assigning this directly does not redraw; setStatus does.
     */
    var currentStage: StepStatus = StepStatus.ONE

    private var stepsCount: StepsCount = StepsCount.THREE

    /**
     * currentStage and stepsCount are initialized above, so the initContent run by inflateBinding
     * draws step one of three.
     */
    init {
        inflateBinding(SetLockStageInflater.instance, StyleableSpec(StyleableIds.setLockStageView, 0, StageStyleApplier(this)))
    }

    fun setStatus(status: StepStatus) {
        currentStage = status
        initContent()
    }

    fun setCountSteps(count: StepsCount) {
        stepsCount = count
        initContent()
    }

    override fun initContent() {
        val activeColor = ContextCompat.getColor(context, R.color.accent)
        val pendingColor = ContextCompat.getColor(context, R.color.text_light)
        val steps = listOf(layout.firstStageViewText, layout.secondStageViewText, layout.thirdStageViewText)
        steps.forEachIndexed { index, view ->
            view.text = (index + 1).toString()
            // With currentStage TWO, ordinal 1, steps 1 and 2 are activated and accent-coloured,
            // while step 3 stays text_light.
            val reached = index <= currentStage.ordinal
            view.isActivated = reached
            view.setTextColor(if (reached) activeColor else pendingColor)
        }
        val thirdVisibility = if (stepsCount == StepsCount.THREE) View.VISIBLE else View.GONE
        // A two-step flow hides both the third number and ivArrow2.
        layout.thirdStageViewText.visibility = thirdVisibility
        layout.ivArrow2.visibility = thirdVisibility
    }
}
