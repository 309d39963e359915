/*
 * Navigation action from the screenshots screen to the APK-files screen. Each read of arguments
 * assembles a new Bundle from the four constructor values under fixed keys, and actionId names the
 * route.
 */
package code.ui.main_optimization.clear_screenshots

import android.os.Bundle
import androidx.navigation.NavDirections
import antivirus.virus.cleaner.clean.vpn.booster.R

data class ActionClearScreenshotsFragmentToClearApkFilesFragment(
    val StringShowAppBar: Boolean = false,
    val needShowAd: Boolean = false,
    val pathList: Array<String>? = null,
    val isOpenedFromNotification: Boolean = false
) : NavDirections {

    override val actionId: Int = R.id.action_clearScreenshotsFragment_to_clearApkFilesFragment

    override val arguments: Bundle
        @Suppress("CAST_NEVER_SUCCEEDS")
        get() {
            val result = Bundle()
            // The key is the literal string "@string/show_app_bar", which matches what
            // ClearScreenshotsFragmentArgs.fromBundle looks up.
            result.putBoolean("@string/show_app_bar", this.StringShowAppBar)
            result.putBoolean("needShowAd", this.needShowAd)
            // This is written even when pathList is null, which leaves the key present with a null
            // value.
            result.putStringArray("pathList", this.pathList)
            result.putBoolean("isOpenedFromNotification", this.isOpenedFromNotification)
            return result
        }
}
