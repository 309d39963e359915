/*
 * Gives the numbered ScanInfoUpdate types names by role, so code that picks an update says which
 * step it serves; each alias is the very same type.
 */
package code.view_model

// Each step of the home optimization clears one flag of the scan info (ScanInfo.copy mask):
// 27 the battery, 23 the acceleration and 15 the clean-cache "waiting for scan" flag; 29 clears
// isScanFinished when the scan is enabled again.
internal typealias ScanInfoUpdate = ScanInfoUpdate27

internal typealias OptimizationStartScanInfoUpdate = ScanInfoUpdate23

internal typealias ClearCacheStartScanInfoUpdate = ScanInfoUpdate15

internal typealias EnabledScanInfoUpdate = ScanInfoUpdate29
