/*
 * Rebuilds the battery draining apps screen's three launch flags from a navigation Bundle. Each
 * key is read only when present and is false otherwise, so an empty Bundle yields all defaults.
 */
package code.ui.main_optimization.battery.draining_apps

import android.os.Bundle
import androidx.navigation.NavArgs

data class BatteryDrainingAppsFragmentArgs(
        val StringShowAppBar: Boolean = false,
        val needShowAd: Boolean = false,
        val isOpenedFromNotification: Boolean = false
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): BatteryDrainingAppsFragmentArgs {
            bundle.classLoader = BatteryDrainingAppsFragmentArgs::class.java.classLoader
            val __showAppBar: Boolean
            // Reads the literal key "@string/show_app_bar", the same text the APK files action
            // writes, into StringShowAppBar.
            __showAppBar = if (bundle.containsKey("@string/show_app_bar")) {
                bundle.getBoolean("@string/show_app_bar")
            } else {
                false
            }
            val __needShowAd: Boolean
            __needShowAd = if (bundle.containsKey("needShowAd")) {
                bundle.getBoolean("needShowAd")
            } else {
                false
            }
            val __isOpenedFromNotification: Boolean
            __isOpenedFromNotification = if (bundle.containsKey("isOpenedFromNotification")) {
                bundle.getBoolean("isOpenedFromNotification")
            } else {
                false
            }
            return BatteryDrainingAppsFragmentArgs(__showAppBar, __needShowAd, __isOpenedFromNotification)
        }
    }
}
