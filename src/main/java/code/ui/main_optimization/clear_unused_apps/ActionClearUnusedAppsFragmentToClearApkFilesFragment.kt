/*
 * Describes the navigation step from the unused-apps screen to the APK-files screen. actionId
 * selects the graph action, and arguments copies the four constructor values into a Bundle. The
 * receiving screen must read the same keys, including the literal "@string/show_app_bar". Both
 * hashing and toString go through the path list's contents, so two arrays holding the same paths
 * hash alike.
 */
package code.ui.main_optimization.clear_unused_apps

import android.os.Bundle
import androidx.navigation.NavDirections
import antivirus.virus.cleaner.clean.vpn.booster.R
import java.util.Arrays

class ActionClearUnusedAppsFragmentToClearApkFilesFragment(
  val showAppBar: Boolean,
  val needShowAd: Boolean,
  val pathList: Array<String>?,
  val isOpenedFromNotification: Boolean
) : NavDirections {
    /**
     * The default instance has every flag false and no path list.
     */
    constructor() : this(false, false, null, false)

    override val actionId: Int
        get() = R.id.action_clearUnusedAppsFragment_to_clearApkFilesFragment

    @Suppress("unchecked_cast", "explicit_null")
    override val arguments: Bundle
        get() {
            // Each access returns a new Bundle, so changes made by the caller stay local to that
            // Bundle.
            val result = Bundle()
            result.putBoolean("@string/show_app_bar", showAppBar)
            result.putBoolean("needShowAd", needShowAd)
            // A null pathList is still put under its key, so the key exists even with no paths.
            result.putStringArray("pathList", pathList)
            result.putBoolean("isOpenedFromNotification", isOpenedFromNotification)
            return result
        }

    override fun hashCode(): Int {
        var result = showAppBar.hashCode()
        result = 31 * result + needShowAd.hashCode()
        // Null adds 0; otherwise the array's elements are hashed. The default instance works out
        // as 1237, 39584, 1227104, then 38041461.
        result = 31 * result + (pathList?.contentHashCode() ?: 0)
        result = 31 * result + isOpenedFromNotification.hashCode()
        return result
    }

    override fun toString(): String =
            "ActionClearUnusedAppsFragmentToClearApkFilesFragment(StringShowAppBar=$showAppBar, needShowAd=$needShowAd, pathList=${Arrays.toString(pathList)}, isOpenedFromNotification=$isOpenedFromNotification)"

    override fun equals(other: Any?): Boolean {
        // An identical reference returns true without comparing fields.
        if (this === other) return true
        if (other !is ActionClearUnusedAppsFragmentToClearApkFilesFragment) return false

            if (showAppBar != other.showAppBar) return false
            if (needShowAd != other.needShowAd) return false
            if (pathList != other.pathList) return false
            if (isOpenedFromNotification != other.isOpenedFromNotification) return false
            return true
        }
}
