/*
 * Rebuilds the screenshot screen's arguments from a Bundle. fromBundle looks up three Boolean keys
 * one by one and uses false for each key that is missing. The keys are the same ones the outgoing
 * action classes write, including the literal "@string/show_app_bar".
 */
package code.ui.main_optimization.clear_screenshots

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Arguments for ClearScreenshotsFragment.
 */
data class ClearScreenshotsFragmentArgs(
    val StringShowAppBar: Boolean = false,
    val needShowAd: Boolean = false,
    val isOpenedFromNotification: Boolean = false
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ClearScreenshotsFragmentArgs {
            // The loader is set first so that any parcelled values can be unpacked during the
            // reads below.
            bundle.classLoader = ClearScreenshotsFragmentArgs::class.java.classLoader
            val __showAppBar : Boolean
            // A pathList entry is never read here, because this class has only these three fields.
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
            // For example, a Bundle containing only isOpenedFromNotification = true gives (false,
            // false, true).
            return ClearScreenshotsFragmentArgs(__showAppBar, __needShowAd, __isOpenedFromNotification)
        }
    }
}
