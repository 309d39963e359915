/*
 * Gives two existing direction classes the acceleration screen's own names, so callers can use
 * either name.
 */
package code.ui.main_optimization.acceleration

// The acceleration screen's junk and memory directions: the two of its destinations that no other slot opens.
typealias AccelerationToClearJunkDirections = AccelerationToClearTrashBinDirections
typealias AccelerationToClearMemoryDirections = AccelerationToClearDownloadsDirections
