/*
 * Adds no behaviour to BatteryOptimizationTask; it passes both repositories straight through, so
 * it scans exactly as its parent does.
 */
package code.jobs.tasks.battery

import code.data.database.app.IgnoredListAppDBRepository
import code.data.database.app.StoppedAppDBRepository

/** The battery scan as the ignored-apps rescan gets it. */
class BatteryAppsTask(
    ignoredRepository: IgnoredListAppDBRepository,
    stoppedRepository: StoppedAppDBRepository
) : BatteryOptimizationTask(ignoredRepository, stoppedRepository) {
    companion object
}
