/*
 * Holds one CPU core's current, minimum and maximum frequency as mutable values.
 */
package code.data

data class CpuCoreData(
    var currentFrequency: Long,
    var minFrequency: Long,
    var maxFrequency: Long
)
