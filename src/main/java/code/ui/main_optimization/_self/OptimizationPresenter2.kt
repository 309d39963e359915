/*
 * Sets out the calls the optimization tab makes into its presenter, which BaseScreen ties to an
 * OptimizationView: screen readiness and refresh, taps on the home actions and the carousel,
 * feature taps, the "clear more" cards and one scan for each card.
 */
package code.ui.main_optimization._self

import code.data.AppFeature
import code.data.CarouselItemType
import code.ui._base.BaseScreen

/**
 * What the optimization tab reports to its presenter: taps on the home actions, the carousel and
 * the "clear more" cards, and its own readiness.
 */
interface OptimizationPresenter2 : BaseScreen<OptimizationView> {

    fun onViewReady()

    fun onRefreshRequested()

    fun onHomeActionClick(type: CarouselItemType)

    /**
     * Takes a nullable type, unlike onHomeActionClick, so a call with no carousel item must be
     * handled.
     */
    fun onMainActionClick(type: CarouselItemType?)

    fun onCarouselItemChanged(type: CarouselItemType?)

    fun onCarouselItemClicked(type: CarouselItemType?)

    fun isCarouselVisible(): Boolean

    fun onFeatureClicked(feature: AppFeature)

    /**
     * The continuation gets whether an ad was shown before the screen opens.
     */
    fun onClearMoreShowClicked(targetName: String, continuation: (Boolean) -> Unit)

    fun scanAppData()

    fun scanLargestFiles()

    fun scanTrashBin()

    fun scanDuplicates()

    fun scanScreenshots()

    fun scanDownloads()

    fun scanApks()

    fun scanUnusedApps()
}
