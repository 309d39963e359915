/*
 * Holds the three navigation and recommendation handlers given by the caller as public values. The
 * private companion supplies a TaggedMarker tag that is computed from the companion object itself.
 */
package code.ui.main_optimization._base

import code.ui.main_optimization._base.optimization.VpnNavigationCallback
import code.ui.widget.recommendation.RecommendationCallbacks
import code.utils.interfaces.TaggedMarker
import com.google.android.gms.internal.measurement.W1

class OptimizationNavigation2(
    val navigator: VpnNavigationCallback?,
    val optimizationDirections: OptimizationNavigation,
    val recommendationAction: RecommendationCallbacks?
) {
    private companion object: TaggedMarker {
         override fun getTAG(): String = W1.r(this)
    }
}
