/*
 * Wraps a single mutable battery percentage in a data class.
 */
package code.data

data class BatteryPercentData(var percent: Int)
