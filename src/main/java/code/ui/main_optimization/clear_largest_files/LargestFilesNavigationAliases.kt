/*
 * Gives each onward direction of the largest-files screen a short alias, so navigation code can
 * refer to them by slot instead of by the long direction class names.
 */
package code.ui.main_optimization.clear_largest_files

// The largest-files screen's onward directions, named by the OptimizationNavigation slot that returns them.
typealias JunkAction = ActionToClearUnusedAppsFragment
typealias CacheAction = ActionToClearDuplicateFilesFragment
typealias MemoryAction = ActionToClearCacheFragment
typealias AppsAction = ActionToClearScreenshotsFragment
typealias StorageAction = ActionToClearAppDataFragment
typealias PhotoAction = ActionToAccelerationFragment
typealias AudioAction = ActionToClearDownloadsFragment
typealias DocAction = ActionToBatteryFragment
typealias BigFilesAction = ActionToClearTrashBinFragment
