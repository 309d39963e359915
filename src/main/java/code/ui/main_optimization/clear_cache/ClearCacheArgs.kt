/*
 * Arguments of the clear-cache screen, rebuilt from a navigation Bundle by fromBundle. Each flag
 * is read only when its key is present and is false otherwise. The app-bar flag uses the literal
 * key "@string/show_app_bar", the same key the actions write.
 */
package code.ui.main_optimization.clear_cache

import android.os.Bundle
import androidx.navigation.NavArgs

data class ClearCacheArgs(
        val showAppBar: Boolean = false,
        val needShowAd: Boolean = false,
        val isOpenedFromNotification: Boolean = false
) : NavArgs {

    override fun toString(): String =
        "ClearCacheFragmentArgs(StringShowAppBar=$showAppBar, needShowAd=$needShowAd, isOpenedFromNotification=$isOpenedFromNotification)"

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ClearCacheArgs {
            bundle.classLoader = ClearCacheArgs::class.java.classLoader
            val result = ClearCacheArgs(
                    if (bundle.containsKey("@string/show_app_bar")) bundle.getBoolean("@string/show_app_bar") else false,
                    if (bundle.containsKey("needShowAd")) bundle.getBoolean("needShowAd") else false,
                    if (bundle.containsKey("isOpenedFromNotification")) bundle.getBoolean("isOpenedFromNotification") else false
            )
            return result
        }
    }
}
