/*
 * Supplies the onward directions offered from the unused-apps screen, one getter for each
 * OptimizationNavigation slot. The target class each getter builds decides where it goes; for
 * example, getBigFilesNavigation leads to the trash-bin screen. Each non-null direction is built
 * with false, true, false, and the APK-files one also gets a null path list. getJunkNavigation is
 * the only getter that returns null.
 */
package code.ui.main_optimization.clear_unused_apps

import androidx.navigation.NavDirections
import code.ui.main_optimization._base.OptimizationNavigation

class UnusedAppsActionProvider : OptimizationNavigation {

    override fun getDocNavigation(): NavDirections? =
        ActionClearUnusedAppsFragmentToBatteryFragment(false, true, false)

    override fun getAudioNavigation(): NavDirections? =
        ActionClearUnusedAppsFragmentToClearDownloadsFragment(false, true, false)

    /**
     * The values are showAppBar false, needShowAd true, pathList null and isOpenedFromNotification
     * false.
     */
    override fun getVideoNavigation(): NavDirections? =
        ActionClearUnusedAppsFragmentToClearApkFilesFragment(false, true, null, false)

    override fun getCacheNavigation(): NavDirections? =
        ActionClearUnusedAppsFragmentToClearDuplicateFilesFragment(false, true, false)

    override fun getMemoryNavigation(): NavDirections? =
        ActionClearUnusedAppsFragmentToClearCacheFragment(false, true, false)

    override fun getBatteryNavigation(): NavDirections? =
        ActionClearUnusedAppsFragmentToClearLargestFilesFragment(false, true, false)

    override fun getAppsNavigation(): NavDirections? =
        ActionClearUnusedAppsFragmentToClearScreenshotsFragment(false, true, false)

    override fun getPhotoNavigation(): NavDirections? =
        ActionClearUnusedAppsFragmentToAccelerationFragment(false, true, false)

    override fun getStorageNavigation(): NavDirections? =
        ActionClearUnusedAppsFragmentToClearAppDataFragment(false, true, false)

    /**
     * This is the reverse of the trash-bin provider, which returns null for this same getter.
     */
    override fun getBigFilesNavigation(): NavDirections? =
        ActionClearUnusedAppsFragmentToClearTrashBinFragment(false, true, false)

    /**
     * No direction is offered in this slot from the unused-apps screen.
     */
    override fun getJunkNavigation(): NavDirections? =
        null
}
