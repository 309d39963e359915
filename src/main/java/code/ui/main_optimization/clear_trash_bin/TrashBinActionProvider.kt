package code.ui.main_optimization.clear_trash_bin

import androidx.navigation.NavDirections
import code.ui.main_optimization._base.OptimizationNavigation

/**
 * Onward destinations from the trash bin screen. Each getter builds a new direction on every read,
 * always with showAppBar false, needShowAd true and isOpenedFromNotification false.
 */
class TrashBinActionProvider : OptimizationNavigation {

    override val docNavigation: NavDirections?
        get() = ActionClearTrashBinFragmentToBatteryFragment(false, true, false)

    override val audioNavigation: NavDirections?
        get() = ActionClearTrashBinFragmentToClearDownloadsFragment(false, true, false)

    /**
     * pathList is passed as null, so the bundle still holds the pathList key, with a null value.
     */
    override val videoNavigation: NavDirections?
        get() = ActionClearTrashBinFragmentToClearApkFilesFragment(false, true, null, false)

    override val cacheNavigation: NavDirections?
        get() = ActionClearTrashBinFragmentToClearDuplicateFilesFragment(false, true, false)

    override val memoryNavigation: NavDirections?
        get() = ActionClearTrashBinFragmentToClearCacheFragment(false, true, false)

    override val batteryNavigation: NavDirections?
        get() = ActionClearTrashBinFragmentToClearLargestFilesFragment(false, true, false)

    override val appsNavigation: NavDirections?
        get() = ActionClearTrashBinFragmentToClearScreenshotsFragment(false, true, false)

    override val photoNavigation: NavDirections?
        get() = ActionClearTrashBinFragmentToAccelerationFragment(false, true, false)

    override val storageNavigation: NavDirections?
        get() = ActionClearTrashBinFragmentToClearAppDataFragment(false, true, false)

    /**
     * This slot has no destination here; in UnusedAppsActionProvider the same slot opens the trash
     * bin screen.
     */
    override val bigFilesNavigation: NavDirections?
        get() = null

    override val junkNavigation: NavDirections?
        get() = ActionClearTrashBinFragmentToClearUnusedAppsFragment(false, true, false)
}
