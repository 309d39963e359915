/*
 * Builds a ViewOptimizationFinishedBinding: it inflates view_optimization_finished into the given
 * root, then takes fifteen children by ID and casts each one to its expected widget type. A null
 * result stops the build with a NullPointerException that names the missing resource. The appBar,
 * bigIconView and smallIconView lookups only check that those views are present, and their results
 * are dropped. The other twelve views are passed after rootView to the binding constructor by
 * position, so their order must match that constructor's parameter list.
 */
package code.ui.widget.optimization

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.Group
import androidx.lifecycle.Y
import antivirus.virus.cleaner.clean.vpn.booster.R
import code.databinding.ViewOptimizationFinishedBinding
import code.ui.widget.common.SimpleAppBarView
import code.ui.widget.recommendation.RecommendedActionView
import code.ui.widget.text.AccurateWidthTextView
import com.google.android.material.appbar.AppBarLayout

/**
 * Holds no state. All work happens inside the lambda, so one INFLATER value can serve any number
 * of root views. Each cast goes to a nullable type rather than using as?, so the two ways a lookup
 * can fail behave differently. A view with the right ID but the wrong class throws
 * ClassCastException, and only a null result reaches the NullPointerException branch.
 */
internal object OptimizationFinishedInflater {
    /**
     * Has no JvmStatic annotation, unlike the switch inflater, so Java code reaches it through
     * INSTANCE. The lambda inflates once and then looks views up in a fixed order, starting with
     * actionButton and ending with thirdRecommendedOptimizationView. The first failed lookup
     * throws at once, so later views are never checked. The views already inflated stay attached
     * to rootView, and no binding is returned.
     */
    val INFLATER: (LayoutInflater, ViewGroup) -> ViewOptimizationFinishedBinding
        get() = { inflater, rootView ->
        inflater.inflate(
                R.layout.view_optimization_finished,
                rootView
        )

        val actionButton = Y.j(rootView, R.id.actionButton) as AppCompatButton?
                ?: throw NullPointerException(
                        "Missing required view with ID: ".plus(
                                rootView.resources.getResourceName(R.id.actionButton)
                        )
                )
        val advancedModeView = Y.j(rootView, R.id.advancedModeView) as AdvancedOptimizationSwitchView?
                ?: throw NullPointerException(
                        "Missing required view with ID: ".plus(
                                rootView.resources.getResourceName(R.id.advancedModeView)
                        )
                )
        Y.j(rootView, R.id.appBar) as AppBarLayout?
                ?: throw NullPointerException(
                        "Missing required view with ID: ".plus(
                                rootView.resources.getResourceName(R.id.appBar)
                        )
                )
        val appBarTitle = Y.j(rootView, R.id.appBarTitle) as SimpleAppBarView?
                ?: throw NullPointerException(
                        "Missing required view with ID: ".plus(
                                rootView.resources.getResourceName(R.id.appBarTitle)
                        )
                )
        Y.j(rootView, R.id.bigIconView) as AppCompatImageView?
                ?: throw NullPointerException(
                        "Missing required view with ID: ".plus(
                                rootView.resources.getResourceName(R.id.bigIconView)
                        )
                )
        val contentMainTextView = Y.j(rootView, R.id.contentMainTextView) as AccurateWidthTextView?
                ?: throw NullPointerException(
                        "Missing required view with ID: ".plus(
                                rootView.resources.getResourceName(R.id.contentMainTextView)
                        )
                )
        val contentStartBigIcon = Y.j(rootView, R.id.contentStartBigIcon) as View?
                ?: throw NullPointerException(
                        "Missing required view with ID: ".plus(
                                rootView.resources.getResourceName(R.id.contentStartBigIcon)
                        )
                )
        val contentTopNoBigIcon = Y.j(rootView, R.id.contentTopNoBigIcon) as View?
                ?: throw NullPointerException(
                        "Missing required view with ID: ".plus(
                                rootView.resources.getResourceName(R.id.contentTopNoBigIcon)
                        )
                )
        val countApps = Y.j(rootView, R.id.countApps) as AppCompatTextView?
                ?: throw NullPointerException(
                        "Missing required view with ID: ".plus(
                                rootView.resources.getResourceName(R.id.countApps)
                        )
                )
        val hasRecommendationsGroup = Y.j(rootView, R.id.hasRecommendationsGroup) as Group?
                ?: throw NullPointerException(
                        "Missing required view with ID: ".plus(
                                rootView.resources.getResourceName(R.id.hasRecommendationsGroup)
                        )
                )
        val noRecommendationsGroup = Y.j(rootView, R.id.noRecommendationsGroup) as Group?
                ?: throw NullPointerException(
                        "Missing required view with ID: ".plus(
                                rootView.resources.getResourceName(R.id.noRecommendationsGroup)
                        )
                )
        val recommendedOptimizationView = Y.j(rootView, R.id.recommendedOptimizationView) as RecommendedActionView?
                ?: throw NullPointerException(
                        "Missing required view with ID: ".plus(
                                rootView.resources.getResourceName(R.id.recommendedOptimizationView)
                        )
                )
        val secondRecommendedOptimizationView = Y.j(rootView, R.id.secondRecommendedOptimizationView) as RecommendedActionView?
                ?: throw NullPointerException(
                        "Missing required view with ID: ".plus(
                                rootView.resources.getResourceName(R.id.secondRecommendedOptimizationView)
                        )
                )
        Y.j(rootView, R.id.smallIconView) as AppCompatImageView?
                ?: throw NullPointerException(
                        "Missing required view with ID: ".plus(
                                rootView.resources.getResourceName(R.id.smallIconView)
                        )
                )
        val thirdRecommendedOptimizationView = Y.j(rootView, R.id.thirdRecommendedOptimizationView) as RecommendedActionView?
                ?: throw NullPointerException(
                        "Missing required view with ID: ".plus(
                                rootView.resources.getResourceName(R.id.thirdRecommendedOptimizationView)
                        )
                )

        ViewOptimizationFinishedBinding(
                rootView,
                actionButton,
                advancedModeView,
                appBarTitle,
                contentMainTextView,
                contentStartBigIcon,
                contentTopNoBigIcon,
                countApps,
                hasRecommendationsGroup,
                noRecommendationsGroup,
                recommendedOptimizationView,
                secondRecommendedOptimizationView,
                thirdRecommendedOptimizationView
        )
    }
}
