/*
 * Supplies the onward directions offered from the trash-bin screen, with one getter for each slot
 * of OptimizationNavigation. The class each getter builds decides which screen it opens; for
 * example, getDocNavigation builds a direction to the battery screen. Every non-null direction is
 * created with the arguments false, true, false, and the APK-files one also gets a null path list.
 * getBigFilesNavigation is the only getter that returns null.
 */
package code.ui.main_optimization.clear_trash_bin

import androidx.navigation.NavDirections
import code.ui.main_optimization._base.OptimizationNavigation

class TrashBinActionProvider : OptimizationNavigation {

    override fun getDocNavigation(): NavDirections? =
        ActionClearTrashBinFragmentToBatteryFragment(false, true, false)

    override fun getAudioNavigation(): NavDirections? =
        ActionClearTrashBinFragmentToClearDownloadsFragment(false, true, false)

    /**
     * The values are showAppBar false, needShowAd true, pathList null and isOpenedFromNotification
     * false.
     */
    override fun getVideoNavigation(): NavDirections? =
        ActionClearTrashBinFragmentToClearApkFilesFragment(false, true, null, false)

    override fun getCacheNavigation(): NavDirections? =
        ActionClearTrashBinFragmentToClearDuplicateFilesFragment(false, true, false)

    override fun getMemoryNavigation(): NavDirections? =
        ActionClearTrashBinFragmentToClearCacheFragment(false, true, false)

    override fun getBatteryNavigation(): NavDirections? =
        ActionClearTrashBinFragmentToClearLargestFilesFragment(false, true, false)

    override fun getAppsNavigation(): NavDirections? =
        ActionClearTrashBinFragmentToClearScreenshotsFragment(false, true, false)

    override fun getPhotoNavigation(): NavDirections? =
        ActionClearTrashBinFragmentToAccelerationFragment(false, true, false)

    override fun getStorageNavigation(): NavDirections? =
        ActionClearTrashBinFragmentToClearAppDataFragment(false, true, false)

    /**
     * This slot has no direction from the trash-bin screen.
     */
    override fun getBigFilesNavigation(): NavDirections? =
        null

    override fun getJunkNavigation(): NavDirections? =
        ActionClearTrashBinFragmentToClearUnusedAppsFragment(false, true, false)
}
