/*
 * Describes the navigation step from the clear-cache screen to the APK-files screen and packs its
 * four optional values into a Bundle. The destination reads them back by key.
 */
package code.ui.main_optimization.clear_cache

import android.os.Bundle
import androidx.navigation.NavDirections

import antivirus.virus.cleaner.clean.vpn.booster.R

data class ActionClearCacheFragmentToClearApkFilesFragment(
        val StringShowAppBar:Boolean = false,
        val needShowAd:Boolean = false,
        val pathList:Array<String>? = null,
        val isOpenedFromNotification:Boolean = false
 ) : NavDirections {
    override val actionId: Int = R.id.action_clearCacheFragment_to_clearApkFilesFragment

    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putBoolean("@string/show_app_bar", this.StringShowAppBar)
            result.putBoolean("needShowAd", this.needShowAd)
            // A null pathList is stored as a null string array under "pathList".
            result.putStringArray("pathList", this.pathList)
            result.putBoolean("isOpenedFromNotification", this.isOpenedFromNotification)
            return result
        }
}
