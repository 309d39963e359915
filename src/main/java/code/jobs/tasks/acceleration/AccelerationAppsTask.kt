/*
 * Inherits the whole scan and stored count from AccelerationOptimizer, passing both repositories
 * through unchanged; its companion object is empty.
 */
package code.jobs.tasks.acceleration

import code.data.database.app.IgnoredListAppDBRepository
import code.data.database.app.StoppedAppDBRepository

/** The acceleration scan as the ignored-apps rescan gets it. */
class AccelerationAppsTask(
    ignoredRepository: IgnoredListAppDBRepository,
    stoppedRepository: StoppedAppDBRepository
) : AccelerationOptimizer(ignoredRepository, stoppedRepository) {
    companion object
}
