/*
 * Sets out what the optimization tab's presenter can drive on screen, on top of ActivityHost. The
 * presenter opens the clean, acceleration and battery screens and shows each action's state and
 * progress, as well as the memory status. Carousel items are queued with addCarouselItem and
 * reached with scrollCarouselTo, and updates that must wait for them go through
 * runAfterCarouselActions. Each "clear more" card is set from a card state, a progress and a
 * duration.
 */
package code.ui.main_optimization._self

import androidx.lifecycle.D
import code.data.ActionState
import code.data.CarouselItemType
import code.ui._base.ActivityHost
import code.ui.widget.home.HomeCleanCardView

/**
 * What the optimization tab's presenter drives on its screen: the three home actions, the carousel
 * over them, the memory status and the "clear more" cards.
 */
interface OptimizationView : ActivityHost {

    fun openCleanScreen(continued: Boolean)

    fun openAccelerationScreen(continued: Boolean)

    fun openBatteryScreen(continued: Boolean)

    fun showCleanState(state: ActionState, count: String?, units: String?)

    fun showAccelerationState(state: ActionState, count: String?)

    fun showBatteryState(state: ActionState, count: String?, units: String?, iconRes: Int?)

    fun setCleanProgress(progress: Float, maxValue: Float?)

    fun setAccelerationProgress(progress: Float, maxValue: Float?)

    fun setBatteryProgress(progress: Float, maxValue: Float?)

    /**
     * The percent is a Byte, so it holds 0 to 100 but nothing above 127; usedBytes may be null.
     */
    fun showMemoryStatus(usedBytes: Long?, percent: Byte)

    /**
     * The default body forwards to showMemoryStatus with the same arguments, so an implementation
     * that overrides only showMemoryStatus handles both.
     */
    fun showTimer(bytes: Long?, percent: Byte) = showMemoryStatus(bytes, percent)

    /**
     * Called with no arguments, it passes null text and the primary style.
     */
    fun showMainButton(text: String? = null, isPrimary: Boolean = true)

    fun getSelectedCarouselItem(): D<CarouselItemType>

    fun getCurrentCarouselItem(): CarouselItemType?

    fun showCarouselItems(selected: CarouselItemType?)

    /**
     * Queues the item for the carousel; false when it is already shown or queued.
     */
    fun addCarouselItem(itemType: CarouselItemType, onShown: () -> Unit): Boolean

    fun scrollCarouselTo(type: CarouselItemType)

    fun runAfterCarouselActions(action: PendingUiAction)

    fun resetActions()

    fun resetState()

    fun showAppDataCard(state: HomeCleanCardView.CardState, progress: Float, duration: Long)

    fun showLargestFilesCard(state: HomeCleanCardView.CardState, progress: Float, duration: Long)

    fun showTrashBinCard(state: HomeCleanCardView.CardState, progress: Float, duration: Long)

    fun showDuplicatesCard(state: HomeCleanCardView.CardState, progress: Float, duration: Long)

    fun showScreenshotsCard(state: HomeCleanCardView.CardState, progress: Float, duration: Long)

    fun showDownloadsCard(state: HomeCleanCardView.CardState, progress: Float, duration: Long)

    fun showApksCard(state: HomeCleanCardView.CardState, progress: Float, duration: Long)

    fun showUnusedAppsCard(state: HomeCleanCardView.CardState, progress: Float, duration: Long)
}
