/*
 * Reads the three boolean arguments of the duplicate files screen back out of a Bundle, defaulting
 * each key that is absent to false.
 */
package code.ui.main_optimization.clear_duplicate_files

import android.os.Bundle
import androidx.navigation.NavArgs

data class ClearDuplicateFilesFragmentArgs(
        val StringShowAppBar: Boolean = false,
        val needShowAd: Boolean = false,
        val isOpenedFromNotification: Boolean = false
) : NavArgs {

    companion object {
        @JvmStatic
        @Suppress("UNUSED_VARIABLE")
        fun fromBundle(bundle: Bundle): ClearDuplicateFilesFragmentArgs {
            // Lets the bundle resolve classes with this class's loader before any value is read.
            bundle.classLoader = ClearDuplicateFilesFragmentArgs::class.java.classLoader
            val __showAppBar : Boolean
            // Example: a bundle holding only needShowAd = true gives StringShowAppBar false,
            // needShowAd true and isOpenedFromNotification false.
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
            // Arguments are positional, in the constructor's declared order.
            return ClearDuplicateFilesFragmentArgs(__showAppBar, __needShowAd, __isOpenedFromNotification)
        }
    }
}
