/*
 * Holds the three boolean launch flags of the clear-downloads screen. fromBundle rebuilds them
 * from a Bundle and uses false for any key that is missing. With an empty Bundle, for example, all
 * three flags come back false.
 */
package code.ui.main_optimization.clear_downloads

import android.os.Bundle
import androidx.navigation.NavArgs

data class ClearDownloadsFragmentArgs(
        val StringShowAppBar:Boolean = false,
        val needShowAd:Boolean = false,
        val isOpenedFromNotification:Boolean = false
 ) : NavArgs {
    companion object {
        @kotlin.jvm.JvmStatic
        fun fromBundle(bundle: Bundle): ClearDownloadsFragmentArgs {
            // The class loader is set on the Bundle before any values are read from it.
            bundle.classLoader = ClearDownloadsFragmentArgs::class.java.classLoader
            val __showAppBar : Boolean
            // The literal key "@string/show_app_bar" is the same string the action classes write.
            // It is not a resolved resource reference.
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
            return ClearDownloadsFragmentArgs(__showAppBar, __needShowAd, __isOpenedFromNotification)
        }
    }
}
