/*
 * Navigation action from the app-data screen to the APK-files screen, carrying the screen flags
 * and an optional list of paths. The arguments getter builds a new Bundle on every access. It uses
 * the same keys that the Args classes read in fromBundle.
 */
package code.ui.main_optimization.clear_app_data

import android.os.Bundle
import androidx.navigation.NavDirections
import antivirus.virus.cleaner.clean.vpn.booster.R

data class ClearAppDataToClearApkAction(
        val showAppBar: Boolean = false,
        val needShowAd: Boolean = false,
        val pathList: Array<String>? = null,
        val isOpenedFromNotification: Boolean = false
) : NavDirections {
    override val actionId: Int
        get() = R.id.action_clearAppDataFragment_to_clearApkFilesFragment

    override val arguments: Bundle get() {
        val result = Bundle()
        result.putBoolean("@string/show_app_bar", this.showAppBar)
        result.putBoolean("needShowAd", this.needShowAd)
        result.putStringArray("pathList", this.pathList)
        result.putBoolean("isOpenedFromNotification", this.isOpenedFromNotification)
        return result
    }

    /**
     * contentToString prints the array's elements, or null when pathList is null. As in any data
     * class, equality still compares this array by reference.
     */
    override fun toString(): String =
        "ActionClearAppDataFragmentToClearApkFilesFragment(StringShowAppBar=$showAppBar, needShowAd=$needShowAd, pathList=${pathList.contentToString()}, isOpenedFromNotification=$isOpenedFromNotification)"
}
