/*
 * Carries the processes an optimization pass should stop, exposing their count.
 */
package code.data

class BatteryOptimizingProcessData(val appsToStop: List<ProcessInfo>) : OptimizationProcessData() {
    val numberAppsToStop: Int
        get() = this.appsToStop.size
}
