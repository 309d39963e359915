/*
 * Holds the three boolean flags of the app-data screen and rebuilds them from a navigation Bundle.
 * fromBundle reads each key only when it is present and falls back to false, so a missing key
 * gives the same value as the constructor default. The keys must match the ones the navigation
 * actions write.
 */
package code.ui.main_optimization.clear_app_data

import android.os.Bundle
import androidx.navigation.NavArgs

data class ClearAppDataArgs(
        val showAppBar: Boolean = false,
        val needShowAd: Boolean = false,
        val isOpenedFromNotification: Boolean = false
) : NavArgs {

    override fun toString(): String =
        "ClearAppDataFragmentArgs(StringShowAppBar=$showAppBar, needShowAd=$needShowAd, isOpenedFromNotification=$isOpenedFromNotification)"

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ClearAppDataArgs {
            bundle.classLoader = ClearAppDataArgs::class.java.classLoader
            val result = ClearAppDataArgs(
                    if (bundle.containsKey("@string/show_app_bar")) bundle.getBoolean("@string/show_app_bar") else false,
                    if (bundle.containsKey("needShowAd")) bundle.getBoolean("needShowAd") else false,
                    if (bundle.containsKey("isOpenedFromNotification")) bundle.getBoolean("isOpenedFromNotification") else false
            )
            return result
        }
    }
}
