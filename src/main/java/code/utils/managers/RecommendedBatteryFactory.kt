/*
 * Builds a RecommendedBattery from a process count, or returns null when there is nothing to
 * optimise.
 */
package code.utils.managers

import code.data.RecommendedBattery
import code.data.TrashType
import code.jobs.tasks.battery.BatteryOptimizationTask

class RecommendedBatteryFactory : (TrashType?) -> RecommendedBattery? {
    override fun invoke(type: TrashType?): RecommendedBattery? {
        // With a TrashType, the count is its processList size. With null, it comes from
        // BatteryOptimizationTask. A count of 0 or less yields null.
        val count = if (type != null) type.processList.size else BatteryOptimizationTask.getPowerConsumptionCount()
        return if (count > 0) {
            RecommendedBattery(count)
        } else null
    }

    companion object {
        val instance = RecommendedBatteryFactory()
    }
}
