/*
 * Rebuilds the largest-files screen's arguments from a Bundle. fromBundle checks each of three
 * Boolean keys and falls back to false for any key that is missing. The keys match those written
 * by the screen's outgoing action classes, including the literal "@string/show_app_bar".
 */
package code.ui.main_optimization.clear_largest_files

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Arguments for ClearLargestFilesFragment.
 */
data class ClearLargestFilesFragmentArgs(
    val StringShowAppBar: Boolean = false,
    val needShowAd: Boolean = false,
    val isOpenedFromNotification: Boolean = false
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ClearLargestFilesFragmentArgs {
            // The class loader is set before any read so that parcelled values in the Bundle can
            // be unpacked.
            bundle.classLoader = ClearLargestFilesFragmentArgs::class.java.classLoader
            val __showAppBar : Boolean
            // Only these three keys are read, so a pathList entry in the same Bundle is ignored.
            if (bundle.containsKey("@string/show_app_bar")) {
                __showAppBar = bundle.getBoolean("@string/show_app_bar")
            } else {
                __showAppBar = false
            }
            val __needShowAd : Boolean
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
            // For example, a Bundle holding only needShowAd = true yields (false, true, false).
            return ClearLargestFilesFragmentArgs(__showAppBar, __needShowAd, __isOpenedFromNotification)
        }
    }
}
