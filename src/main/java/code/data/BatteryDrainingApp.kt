/*
 * Links a process to how long it ran and what it consumed.
 */
package code.data

import java.time.Duration

data class BatteryDrainingApp(
    val processInfo: ProcessInfo,
    val time: Duration,
    val consumption: Int
)
