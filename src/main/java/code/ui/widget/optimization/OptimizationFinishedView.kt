/*
 * A screen that shows a title, subtitle, optional app count, an optional advanced-mode switch and
 * up to three recommended actions. Callers set the public fields and listeners, and initContent
 * copies them into the views from OptimizationFinishedInflater. The number of recommendation slots
 * depends on screen height. Each slot shows only when it has both an action and the next-action
 * listener. If any slot is filled, the has-recommendations group is shown, and otherwise the
 * no-recommendations group. Calling setNextActionClickListener reruns initContent when actions
 * exist, so the other fields should be set first.
 */
package code.ui.widget.optimization

import android.content.Context
import android.util.AttributeSet
import code.StyleableIds
import code.data.RecommendedAction
import code.databinding.ViewOptimizationFinishedBinding
import code.list.view.notifications_blocker.NotificationsBlockerClickListener
import code.ui.widget.BindingConstraintLayout
import code.ui.widget.recommendation.RecommendedActionView
import code.utils.FileSizeHelper
import code.utils.extensions.setGone
import code.utils.extensions.setVisible
import code.utils.tools.Tools
import retrofit2.adapter.rxjava2.d

class OptimizationFinishedView(
        context: Context,
        attrs: AttributeSet?
) : BindingConstraintLayout<ViewOptimizationFinishedBinding>(context, attrs, defStyleAttr = DEFAULT_STYLE) {
    companion object {
        private const val DEFAULT_STYLE = 0
    }

    var title: String = ""
    var subtitle: String = ""
    var appCountText: String? = null
    var advancedModeEnabled: Boolean = false
    var advancedModeLabel: String? = null
    var advancedModeChecked: Boolean = false
    private var advancedModeChangeListener: ((Boolean) -> Unit)? = null
    var recommendedActions: List<RecommendedAction>? = null
    private var cancelCallback: (() -> Unit)? = null
    private var nextActionListener: ((RecommendedAction.Type) -> Unit)? = null
    /**
     * Can be read from outside but is written only through setOnDoneClickListener.
     */
    var doneClickListener: ((RecommendedAction.Type?) -> Unit)? = null
        private set

    init {
        inflateBinding(
                OptimizationFinishedInflater.INFLATER,
                d.s(StyleableIds.OptimizationFinishedView, EmptyTypedArrayCallback)
        )
    }

    override fun initContent() {
        // Init back button
        layout.appBarTitle.apply {
            onCloseClickListener = { cancelCallback?.invoke() }
            title = this@OptimizationFinishedView.title
        }
        // Set text
        layout.contentMainTextView.text = subtitle
        // Set app numbers
        layout.countApps.apply {
            if (appCountText == null) {
                setGone()
            } else {
                text = appCountText
                setVisible()
            }
        }
        with(layout.advancedModeView) {
            val modeLabel = advancedModeLabel
            val modeListener = advancedModeChangeListener
            // All three conditions must hold. A null label or a missing listener hides the row
            // even when advancedModeEnabled is true. The listener can only come from
            // setAdvancedModeChangeListener, so that call must come before initContent runs for
            // the switch to appear.
            if (advancedModeEnabled && modeLabel != null && modeListener != null) {
                label = modeLabel
                setChecked(advancedModeChecked)
                onCheckedChangeListener = modeListener
                setVisible()
            } else {
                setGone()
            }
        }

        // The third recommendation is shown only on screens at least 700dp tall
        val twoRecommendations = (Tools.Static.getScreenSize(context).y < FileSizeHelper.dpToPx(700))
        // Set actions
        val thirdViewProvider = ThirdRecommendedViewProvider(layout)
        // If the screen height is below dpToPx(700), only the first two views are used, and the
        // third is never touched, so it keeps whatever visibility it had before. On a taller
        // screen, the third view from ThirdRecommendedViewProvider is added.
        val optimizationViewsSequence =
                if (!twoRecommendations) {
                    sequenceOf(
                            layout.recommendedOptimizationView,
                            layout.secondRecommendedOptimizationView,
                            thirdViewProvider()
                    )
                } else {
                    sequenceOf(
                            layout.recommendedOptimizationView,
                            layout.secondRecommendedOptimizationView
                    )
                }
        // View i gets recommendedActions[i]. getOrNull returns null past the end of the list or
        // when the list itself is null, and that hides the view. For example, two actions on a
        // tall screen show views 0 and 1 and hide view 2. The sequence is lazy, and toList forces
        // every view to be processed before any is checked. Calling any on the sequence directly
        // would stop at the first filled view and leave the later ones stale.
        val hasRecommendations = optimizationViewsSequence.mapIndexed { optimizationViewIndex, optimizationView ->
            val recommendedOptimization = recommendedActions?.getOrNull(optimizationViewIndex)
            val listener = nextActionListener
            val contentInitialized =
                    if (recommendedOptimization != null && listener != null) {
                        with(optimizationView) {
                            action = recommendedOptimization
                            // Only the first slot is marked as recommended.
                            isRecommended = optimizationViewIndex == 0
                            initContent()
                            // Set listener
                            onActionClickListener = listener
                            // Visible it
                            setVisible()
                        }
                        true
                    } else if (recommendedOptimization != null) {
                        // The action exists but there is no listener to receive clicks. The old
                        // click listener is cleared and the view is hidden, so this slot does not
                        // count as shown.
                        with(optimizationView) {
                            onActionClickListener = null
                            setGone()
                        }
                        false
                    } else {
                        optimizationView.setGone()
                        false
                    }
            return@mapIndexed contentInitialized
        }.toList().any { initialized -> initialized }
                .also { recommendationsSectionShow ->
                    if (recommendationsSectionShow) {
                        layout.hasRecommendationsGroup.setVisible()
                        layout.noRecommendationsGroup.setGone()
                    } else {
                        layout.hasRecommendationsGroup.setGone()
                        layout.noRecommendationsGroup.setVisible()
                    }
                }

        // Setup done button
        layout.actionButton.setOnClickListener(NotificationsBlockerClickListener(6, this))
    }

    /**
     * A function object that returns the third recommendation view. It is only invoked in the
     * tall-screen branch.
     */
    private class ThirdRecommendedViewProvider(
            private val layout: ViewOptimizationFinishedBinding
    ) : () -> RecommendedActionView {
        override fun invoke(): RecommendedActionView =
                layout.thirdRecommendedOptimizationView
    }

    fun setAdvancedModeChangeListener(callback: (Boolean) -> Unit) {
        advancedModeChangeListener = callback
    }

    fun setNextActionClickListener(listener: ((RecommendedAction.Type) -> Unit)?) {
        nextActionListener = listener
        // Reruns the whole of initContent so the new listener reaches the recommendation views.
        // This also reapplies the title, subtitle, app count and advanced-mode state. With a null
        // or empty list nothing is rebuilt. Passing null while actions exist hides every
        // recommendation and shows the no-recommendations group.
        if (recommendedActions?.isNotEmpty() ?: false) {
            initContent()
        }
    }

    fun setOnCancelListener(callback: () -> Unit) {
        cancelCallback = callback
    }

    fun setOnDoneClickListener(callback: (RecommendedAction.Type?) -> Unit) {
        doneClickListener = callback
    }

    /**
     * Switches the app bar close button to a back arrow.
     */
    fun setupCancelButton(useArrow: Boolean) {
        layout.appBarTitle.useArrow = useArrow
    }
}
