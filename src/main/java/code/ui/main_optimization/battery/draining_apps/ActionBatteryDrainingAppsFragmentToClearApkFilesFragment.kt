/*
 * Describes the navigation action from the battery draining apps screen to the APK files screen,
 * and packs its four values into the Bundle that is handed to the destination.
 */
package code.ui.main_optimization.battery.draining_apps

import android.os.Bundle
import androidx.navigation.NavDirections
import antivirus.virus.cleaner.clean.vpn.booster.R

data class ActionBatteryDrainingAppsFragmentToClearApkFilesFragment(
    val StringShowAppBar: Boolean = false,
    val needShowAd: Boolean = false,
    val pathList: Array<String>? = null,
    val isOpenedFromNotification: Boolean = false
) : NavDirections {

    override val actionId: Int = R.id.action_batteryDrainingAppsFragment_to_clearApkFilesFragment

    override val arguments: Bundle
        get() {
            val result = Bundle()
            // The key is the literal text "@string/show_app_bar", not a resolved resource; a null
            // pathList is stored as a null array.
            result.putBoolean("@string/show_app_bar", this.StringShowAppBar)
            result.putBoolean("needShowAd", this.needShowAd)
            result.putStringArray("pathList", this.pathList)
            result.putBoolean("isOpenedFromNotification", this.isOpenedFromNotification)
            return result
        }
}
