/*
 * Holds the navigation arguments for the app-lock section and builds them from a Bundle, using
 * each constructor default when a key is missing.
 */
package code.ui.main_protection.lock._self

import android.os.Bundle

import androidx.navigation.NavArgs

data class SectionAppLockFragmentArgs(
    val StringShowAppBar: Boolean = false,
    val StringIsNeedShowLockScreen: Boolean = true,
    val installedAppName: String = ""
) : NavArgs{
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SectionAppLockFragmentArgs {
            // Points the bundle at this class's class loader before any value is read from it.
            bundle.classLoader = SectionAppLockFragmentArgs::class.java.classLoader
            // An installedAppName key that is present but holds null throws
            // IllegalArgumentException, while a missing key gives an empty string.
            return SectionAppLockFragmentArgs(
                StringShowAppBar = if (bundle.containsKey("@string/show_app_bar")) bundle.getBoolean("@string/show_app_bar") else false,
                StringIsNeedShowLockScreen = if (bundle.containsKey("@string/is_need_show_lock_screen")) bundle.getBoolean("@string/is_need_show_lock_screen") else true,
                installedAppName = if (bundle.containsKey("installedAppName")) bundle.getString("installedAppName")
                    ?: throw IllegalArgumentException("Argument \"installedAppName\" is marked as non-null but was passed a null value.") else ""
            )
        }
    }
}
