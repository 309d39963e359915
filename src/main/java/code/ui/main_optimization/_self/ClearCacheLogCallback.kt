/*
 * ClearCacheLogCallback is just another name for LogCallback; values pass between the two freely.
 */
package code.ui.main_optimization._self

typealias ClearCacheLogCallback = LogCallback
