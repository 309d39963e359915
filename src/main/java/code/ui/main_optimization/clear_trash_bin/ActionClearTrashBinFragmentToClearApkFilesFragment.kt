/*
 * Describes one navigation step from the trash-bin screen to the APK-files screen. actionId names
 * the graph action, and arguments packs the four constructor values into a Bundle under fixed
 * keys. The receiving screen has to read those same keys for the values to arrive, and the
 * show-app-bar key is the literal text "@string/show_app_bar". hashCode and toString use the path
 * list's elements rather than the array object.
 */
package code.ui.main_optimization.clear_trash_bin

import android.os.Bundle
import androidx.navigation.NavDirections
import antivirus.virus.cleaner.clean.vpn.booster.R
import java.util.Arrays

class ActionClearTrashBinFragmentToClearApkFilesFragment(
  val showAppBar: Boolean,
  val needShowAd: Boolean,
  val pathList: Array<String>?,
  val isOpenedFromNotification: Boolean
) : NavDirections {
    /**
     * The no-argument form sets all three flags to false and leaves pathList null.
     */
    constructor() : this(false, false, null, false)

    override val actionId: Int
        get() = R.id.action_clearTrashBinFragment_to_clearApkFilesFragment

    @Suppress("unchecked_cast", "explicit_null")
    override val arguments: Bundle
        get() {
            // A fresh Bundle is built on every read, so a caller that edits the result does not
            // change this object.
            val result = Bundle()
            result.putBoolean("@string/show_app_bar", showAppBar)
            result.putBoolean("needShowAd", needShowAd)
            // pathList is written even when it is null, so the key is always present in the
            // bundle.
            result.putStringArray("pathList", pathList)
            result.putBoolean("isOpenedFromNotification", isOpenedFromNotification)
            return result
        }

    override fun hashCode(): Int {
        var result = showAppBar.hashCode()
        result = 31 * result + needShowAd.hashCode()
        // The array is hashed by its elements, and a null list adds 0. For example, the
        // no-argument instance gives 1237, then 39584, then 1227104, then 38041461, since false
        // hashes to 1237.
        result = 31 * result + (pathList?.contentHashCode() ?: 0)
        result = 31 * result + isOpenedFromNotification.hashCode()
        return result
    }

    override fun toString(): String =
            "ActionClearTrashBinFragmentToClearApkFilesFragment(StringShowAppBar=$showAppBar, needShowAd=$needShowAd, pathList=${Arrays.toString(pathList)}, isOpenedFromNotification=$isOpenedFromNotification)"

    override fun equals(other: Any?): Boolean {
        // The same instance matches before any field is compared.
        if (this === other) return true
        if (other !is ActionClearTrashBinFragmentToClearApkFilesFragment) return false

            if (showAppBar != other.showAppBar) return false
            if (needShowAd != other.needShowAd) return false
            if (pathList != other.pathList) return false
            if (isOpenedFromNotification != other.isOpenedFromNotification) return false
            return true
        }
}
