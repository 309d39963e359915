/*
 * Carries the arguments for navigating from the duplicate files screen to the APK files screen,
 * and builds a fresh Bundle from its four properties each time arguments is read.
 */
package code.ui.main_optimization.clear_duplicate_files

import android.os.Bundle
import androidx.navigation.NavDirections
import antivirus.virus.cleaner.clean.vpn.booster.R

data class ActionClearDuplicateFilesFragmentToClearApkFilesFragment(
        val StringShowAppBar: Boolean = false,
        val needShowAd: Boolean = false,
        val pathList: Array<String>? = null,
        val isOpenedFromNotification: Boolean = false
) : NavDirections {
    override val actionId: Int = R.id.action_clearDuplicateFilesFragment_to_clearApkFilesFragment

    @Suppress("CanBeVal", "LocalVariableName")
    override val arguments: Bundle
        get() {
            val result = Bundle()
            // The key is the literal text shown, the same one
            // ClearDuplicateFilesFragmentArgs.fromBundle reads, so both must change together.
            result.putBoolean("@string/show_app_bar", this.StringShowAppBar)
            result.putBoolean("needShowAd", this.needShowAd)
            result.putStringArray("pathList", this.pathList)
            result.putBoolean("isOpenedFromNotification", this.isOpenedFromNotification)
            return result
        }
}
