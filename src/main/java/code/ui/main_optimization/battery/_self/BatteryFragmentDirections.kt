/*
 * Exposes one static factory for the battery screen's default direction.
 */
package code.ui.main_optimization.battery._self

import androidx.navigation.NavDirections

/**
 * Directions from the battery screen. The default one opens the draining apps screen with every
 * flag false.
 */
object BatteryFragmentDirections {
    /**
     * JvmStatic lets Java code call defaultAction() directly on BatteryFragmentDirections.
     */
    @JvmStatic
    fun defaultAction(): NavDirections = ActionBatteryFragmentToBatteryDrainingAppsFragment(false, false, false)
}
