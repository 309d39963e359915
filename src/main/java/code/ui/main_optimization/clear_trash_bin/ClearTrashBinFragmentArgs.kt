/*
 * Holds the three boolean arguments of the trash-bin screen and rebuilds them from a Bundle.
 * fromBundle reads each key separately and uses false for any key that is absent. An empty Bundle
 * therefore yields the same value as the no-argument constructor. equals and hashCode both cover
 * all three flags, so two instances with matching flags are interchangeable.
 */
package code.ui.main_optimization.clear_trash_bin

import android.os.Bundle
import androidx.navigation.NavArgs

class ClearTrashBinFragmentArgs(
  val showAppBar: Boolean,
  val needShowAd: Boolean,
  val isOpenedFromNotification: Boolean
) : NavArgs {
    constructor() : this(false, false, false)

    override fun hashCode(): Int {
        // With every flag false, the result goes 1237, then 39584, then 1228341, since false
        // hashes to 1237.
        var result = showAppBar.hashCode()
        result = 31 * result + needShowAd.hashCode()
        result = 31 * result + isOpenedFromNotification.hashCode()
        return result
    }

    override fun toString(): String =
            "ClearTrashBinFragmentArgs(StringShowAppBar=$showAppBar, needShowAd=$needShowAd, isOpenedFromNotification=$isOpenedFromNotification)"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Only another ClearTrashBinFragmentArgs can match, never a direction object holding the
        // same flags.
        if (other !is ClearTrashBinFragmentArgs) return false

            if (showAppBar != other.showAppBar) return false
            if (needShowAd != other.needShowAd) return false
            if (isOpenedFromNotification != other.isOpenedFromNotification) return false
            return true
        }

    companion object {
        @JvmStatic
        @Suppress("unchecked_cast", "explicit_null")
        fun fromBundle(bundle: Bundle): ClearTrashBinFragmentArgs {
            bundle.classLoader = ClearTrashBinFragmentArgs::class.java.classLoader
            val __showAppBar : Boolean
            // The key is the literal string "@string/show_app_bar", not a resolved resource, so it
            // must match the key the directions write exactly.
            if (bundle.containsKey("@string/show_app_bar")) {
                __showAppBar = bundle.getBoolean("@string/show_app_bar")
            } else {
                __showAppBar = false
            }
            val __needShowAd : Boolean
            // Checking containsKey first keeps the default at false for a missing key. A key
            // stored with a non-boolean value also yields false from getBoolean.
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
            return ClearTrashBinFragmentArgs(__showAppBar, __needShowAd, __isOpenedFromNotification)
        }
    }
}
