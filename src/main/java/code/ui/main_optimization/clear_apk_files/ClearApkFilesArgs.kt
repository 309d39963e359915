/*
 * Holds the navigation arguments for the APK files cleaning screen and rebuilds them from a
 * Bundle. fromBundle reads each key on its own, falling back to false for the flags and to null
 * for the path list when a key is absent. A partly filled bundle therefore still yields a complete
 * object.
 */
package code.ui.main_optimization.clear_apk_files

import android.os.Bundle
import androidx.navigation.NavArgs
import java.util.Arrays

data class ClearApkFilesArgs(
    @JvmField val showAppBar: Boolean = false,
    @JvmField val needShowAd: Boolean = false,
    @JvmField val pathList: Array<String>? = null,
    @JvmField val isOpenedFromNotification: Boolean = false
) : NavArgs {
    /**
     * Arrays.toString prints the path list's elements rather than the array reference, and prints
     * "null" when the list is absent.
     */
    override fun toString(): String {
        return "ClearApkFilesFragmentArgs(StringShowAppBar=" + showAppBar +
            ", needShowAd=" + needShowAd +
            ", pathList=" + Arrays.toString(pathList) +
            ", isOpenedFromNotification=" + isOpenedFromNotification + ")"
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ClearApkFilesArgs {
            // The class loader is set on the bundle before any value is read from it.
            bundle.classLoader = ClearApkFilesArgs::class.java.classLoader

            // This flag is stored under the literal key "@string/show_app_bar", so callers must
            // use that exact string.
            val showAppBar = if (bundle.containsKey("@string/show_app_bar")) bundle.getBoolean("@string/show_app_bar") else false
            val needShowAd = if (bundle.containsKey("needShowAd")) bundle.getBoolean("needShowAd") else false
            val pathList = if (bundle.containsKey("pathList")) bundle.getStringArray("pathList") else null
            val isOpenedFromNotification = if (bundle.containsKey("isOpenedFromNotification")) bundle.getBoolean("isOpenedFromNotification") else false

            return ClearApkFilesArgs(
                showAppBar = showAppBar,
                needShowAd = needShowAd,
                pathList = pathList,
                isOpenedFromNotification = isOpenedFromNotification
            )
        }
    }
}
