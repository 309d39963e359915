/*
 * Holds a screen-off timeout as a numeric amount paired with a unit label, both mutable.
 */
package code.list.item

data class BatteryScreenOffTimeoutModel(
    var time: Long,
    var timeUnit: String
)
