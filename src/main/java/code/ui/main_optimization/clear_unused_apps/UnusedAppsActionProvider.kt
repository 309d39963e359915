package code.ui.main_optimization.clear_unused_apps

import androidx.navigation.NavDirections
import code.ui.main_optimization._base.OptimizationNavigation

/**
 * Onward destinations from the unused apps screen. Each getter creates a new direction with
 * needShowAd true, and with showAppBar and isOpenedFromNotification false.
 */
class UnusedAppsActionProvider : OptimizationNavigation {

    override val docNavigation: NavDirections?
        get() = ActionClearUnusedAppsFragmentToBatteryFragment(false, true, false)

    override val audioNavigation: NavDirections?
        get() = ActionClearUnusedAppsFragmentToClearDownloadsFragment(false, true, false)

    /**
     * pathList is null, so the APK screen's bundle holds that key with a null value.
     */
    override val videoNavigation: NavDirections?
        get() = ActionClearUnusedAppsFragmentToClearApkFilesFragment(false, true, null, false)

    override val cacheNavigation: NavDirections?
        get() = ActionClearUnusedAppsFragmentToClearDuplicateFilesFragment(false, true, false)

    override val memoryNavigation: NavDirections?
        get() = ActionClearUnusedAppsFragmentToClearCacheFragment(false, true, false)

    override val batteryNavigation: NavDirections?
        get() = ActionClearUnusedAppsFragmentToClearLargestFilesFragment(false, true, false)

    override val appsNavigation: NavDirections?
        get() = ActionClearUnusedAppsFragmentToClearScreenshotsFragment(false, true, false)

    override val photoNavigation: NavDirections?
        get() = ActionClearUnusedAppsFragmentToAccelerationFragment(false, true, false)

    override val storageNavigation: NavDirections?
        get() = ActionClearUnusedAppsFragmentToClearAppDataFragment(false, true, false)

    /**
     * Opens the trash bin screen; TrashBinActionProvider leaves this slot null.
     */
    override val bigFilesNavigation: NavDirections?
        get() = ActionClearUnusedAppsFragmentToClearTrashBinFragment(false, true, false)

    /**
     * No destination for this slot; TrashBinActionProvider sends the same slot to this screen.
     */
    override val junkNavigation: NavDirections?
        get() = null
}
