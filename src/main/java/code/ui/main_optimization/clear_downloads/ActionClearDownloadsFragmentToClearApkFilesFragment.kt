/*
 * Describes the navigation step from the clear-downloads screen to the APK-files screen and packs
 * its four optional values into a Bundle under fixed keys.
 */
package code.ui.main_optimization.clear_downloads

import android.os.Bundle
import androidx.navigation.NavDirections

import antivirus.virus.cleaner.clean.vpn.booster.R

data class ActionClearDownloadsFragmentToClearApkFilesFragment(
        val StringShowAppBar:Boolean = false,
        val needShowAd:Boolean = false,
        val pathList:Array<String>? = null,
        val isOpenedFromNotification:Boolean = false
 ) : NavDirections {
    override val actionId: Int = R.id.action_clearDownloadsFragment_to_clearApkFilesFragment

    override val arguments: Bundle
        get() {
            // A fresh Bundle is built on each read. The literal key "@string/show_app_bar" must
            // match the key read by the destination's args class.
            val result = Bundle()
            result.putBoolean("@string/show_app_bar", this.StringShowAppBar)
            result.putBoolean("needShowAd", this.needShowAd)
            // A null pathList is stored as null rather than as an empty array.
            result.putStringArray("pathList", this.pathList)
            result.putBoolean("isOpenedFromNotification", this.isOpenedFromNotification)
            return result
        }
}
