/*
 * Holds the navigation arguments for the history details screen and rebuilds them from a Bundle,
 * falling back to defaults for keys that are absent.
 */
package code.ui.main_protection.notifications_blocker.history.details

import android.os.Bundle
import androidx.navigation.NavArgs

data class NotificationHistoryDetailsFragmentArgs(
    val StringShowAppBar: Boolean = false,
    val appName: String = "",
    val appPackage: String = ""
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): NotificationHistoryDetailsFragmentArgs {
            // Setting the class loader lets the bundle unparcel its values with this app's
            // classes.
            bundle.classLoader = NotificationHistoryDetailsFragmentArgs::class.java.classLoader
            
            val _show_app_bar: Boolean
            if (bundle.containsKey("@string/show_app_bar")) {
                _show_app_bar = bundle.getBoolean("@string/show_app_bar")
            } else {
                _show_app_bar = false
            }
            
            val _app_name: String
            // A key that is present with a null value throws IllegalArgumentException instead of
            // using the default; only an absent key gives "". For example, a bundle holding only
            // appPackage = "com.x" yields (false, "", "com.x").
            if (bundle.containsKey("appName")) {
                _app_name = bundle.getString("appName")
                    ?: throw IllegalArgumentException("Argument \"appName\" is marked as non-null but was passed a null value.")
            } else {
                _app_name = ""
            }
            
            val _app_package: String
            if (bundle.containsKey("appPackage")) {
                _app_package = bundle.getString("appPackage")
                    ?: throw IllegalArgumentException("Argument \"appPackage\" is marked as non-null but was passed a null value.")
            } else {
                _app_package = ""
            }

            return NotificationHistoryDetailsFragmentArgs(_show_app_bar, _app_name, _app_package)
        }
    }
}
