/*
 * Gives two existing direction classes of the APK files screen second names that callers can use
 * instead.
 */
package code.ui.main_optimization.clear_apk_files

// The APK screen's memory and video directions (the cache screen, and the largest-files screen that its battery slot leaves out).
typealias ActionClearApkFilesToMemoryFragment = ActionClearApkFilesToClearCacheFragment
typealias ActionClearApkFilesToVideoFragment = ActionClearApkFilesToClearLargestFilesFragment
