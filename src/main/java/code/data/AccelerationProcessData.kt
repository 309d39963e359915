/*
 * Optimization process data holding a list of processes to stop, plus its size.
 */
package code.data

class AccelerationProcessData(val appsToStop: List<ProcessInfo>) : OptimizationProcessData() {
    val numberAppsToStop get() = appsToStop.size
}
