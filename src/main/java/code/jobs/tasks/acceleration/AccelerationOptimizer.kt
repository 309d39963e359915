/*
 * loadTrashType asks findRunningApps for candidates and orders them by last use. It saves their
 * number in AppSettings and returns them as the process list of an ACCELERATION TrashType. The
 * companion reads that stored number back for other code, so it outlives the task instance.
 */
package code.jobs.tasks.acceleration

import antivirus.virus.cleaner.clean.vpn.booster.R
import code.data.TrashType
import code.data.database.app.IgnoredListAppDBRepository
import code.data.database.app.StoppedAppDBRepository
import code.jobs.tasks._base.ForceStopOptimizationScanTask
import code.utils.AppSettings
import code.utils.AppState
import code.utils.permissions.PermissionLogic
import com.belreren.permissions_manager.data.PermissionItem

/**
 * Finds the apps to stop for the acceleration, the most recently used first, and remembers how
 * many there were.
 */
open class AccelerationOptimizer(
    private val ignoredRepository: IgnoredListAppDBRepository,
    private val stoppedRepository: StoppedAppDBRepository
) : ForceStopOptimizationScanTask() {

    /**
     * Every instance returns the same companion-held RunningAppsTaskType, which allows the action
     * only when the process list is non-empty.
     */
    override val config: ActionHandler get() = actionType

    /**
     * Computed on each read from the HOME_ACCELERATION permission logic.
     */
    override val requiredPermissions: Array<PermissionItem>
        get() = PermissionLogic.HOME_ACCELERATION.getPermissions(null).toTypedArray()

    override suspend fun loadTrashType(scanOnly: Boolean): TrashType {
        // Apps used latest come first, e.g. lastTimeUsed 1000 before 500; only the ProcessInfo is
        // kept.
        val apps = findRunningApps(ignoredRepository, stoppedRepository)
            .sortedByDescending { it.second.lastTimeUsed }
            .map { it.first }
        // Written on every scan, including 0 when nothing is found, which replaces the -1 default.
        setCurrent(apps.size)
        // size is the number of apps, not a byte count.
        return TrashType(
            type = TrashType.Type.ACCELERATION,
            name = AppState.AppProvider.app.getString(R.string.recommended_acceleration_title),
            size = apps.size.toLong(),
            processList = apps
        )
    }

    companion object {
        private val actionType = RunningAppsTaskType(TrashType.Type.ACCELERATION)

        private const val KEY_COUNT = "PREFS_ACCELERATION_APPS_COUNT"

        /** Apps found by the last scan and not stopped since; -1 when none was counted. */
        fun current(): Int = AppSettings.getLong(KEY_COUNT, -1L).toInt()

        /**
         * AppSettings.putLong takes the value first and the key second.
         */
        fun setCurrent(count: Int) = AppSettings.putLong(count.toLong(), KEY_COUNT)

        val count: Int
            get() = current()
    }
}
