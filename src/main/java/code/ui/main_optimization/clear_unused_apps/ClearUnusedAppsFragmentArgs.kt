/*
 * Holds the unused-apps screen's three boolean arguments and restores them from a Bundle.
 * fromBundle checks each key on its own and falls back to false when the key is missing, so
 * partial bundles still produce a full object. An empty Bundle equals the no-argument
 * constructor's result. equals and hashCode both use all three flags, keeping them consistent with
 * each other.
 */
package code.ui.main_optimization.clear_unused_apps

import android.os.Bundle
import androidx.navigation.NavArgs

class ClearUnusedAppsFragmentArgs(
  val showAppBar: Boolean,
  val needShowAd: Boolean,
  val isOpenedFromNotification: Boolean
) : NavArgs {
    constructor() : this(false, false, false)

    override fun hashCode(): Int {
        // For three false flags the steps are 1237, 39584, then 1228341, since false hashes to
        // 1237.
        var result = showAppBar.hashCode()
        result = 31 * result + needShowAd.hashCode()
        result = 31 * result + isOpenedFromNotification.hashCode()
        return result
    }

    override fun toString(): String =
            "ClearUnusedAppsFragmentArgs(StringShowAppBar=$showAppBar, needShowAd=$needShowAd, isOpenedFromNotification=$isOpenedFromNotification)"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Objects of any other class never match, even when they carry identical flags.
        if (other !is ClearUnusedAppsFragmentArgs) return false

            if (showAppBar != other.showAppBar) return false
            if (needShowAd != other.needShowAd) return false
            if (isOpenedFromNotification != other.isOpenedFromNotification) return false
            return true
        }

    companion object {
        @JvmStatic
        @Suppress("unchecked_cast", "explicit_null")
        fun fromBundle(bundle: Bundle): ClearUnusedAppsFragmentArgs {
            bundle.classLoader = ClearUnusedAppsFragmentArgs::class.java.classLoader
            val __showAppBar : Boolean
            // The key is the literal text "@string/show_app_bar", not a resource reference, and
            // must match the key the directions use.
            if (bundle.containsKey("@string/show_app_bar")) {
                __showAppBar = bundle.getBoolean("@string/show_app_bar")
            } else {
                __showAppBar = false
            }
            val __needShowAd : Boolean
            // A missing key keeps the false default, and getBoolean also returns false when the
            // stored value is not a boolean.
            if (bundle.containsKey("needShowAd")) {
                __needShowAd = bundle.getBoolean("needShowAd")
            } else {
                __needShowAd = false
            }
            val __isOpenedFromNotification : Boolean
            if (bundle.containsKey("isOpenedFromNotification")) {
                __isOpenedFromNotification = bundle.getBoolean("isOpenedFromNotification")
            } else {
                __isOpenedFromNotification = false
            }
            return ClearUnusedAppsFragmentArgs(__showAppBar, __needShowAd, __isOpenedFromNotification)
        }
    }
}
