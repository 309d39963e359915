/*
 * Collects the apps with foreground time from findRunningApps, using the ignored and stopped
 * repositories, and packs them into a battery TrashType whose size is the app count. Every scan
 * overwrites the count kept in the app settings, which the companion exposes to other code. The
 * config and the required permissions come from fixed sources, so every instance behaves alike.
 */
package code.jobs.tasks.battery

import antivirus.virus.cleaner.clean.vpn.booster.R
import code.data.TrashType
import code.data.database.app.IgnoredListAppDBRepository
import code.data.database.app.StoppedAppDBRepository
import code.jobs.tasks._base.ForceStopOptimizationScanTask
import code.jobs.tasks.acceleration.RunningAppsTaskType
import code.jobs.tasks.acceleration.findRunningApps
import code.utils.AppSettings
import code.utils.AppState
import code.utils.permissions.PermissionLogic
import com.belreren.permissions_manager.data.PermissionItem

/**
 * Finds the apps that drain the battery: those used during the last day, the longest in the
 * foreground first. Remembers how many there were.
 */
open class BatteryOptimizationTask(
    private val ignoredRepository: IgnoredListAppDBRepository,
    private val stoppedRepository: StoppedAppDBRepository
) : ForceStopOptimizationScanTask() {

    override val config: ActionHandler get() = actionType

    override val requiredPermissions: Array<PermissionItem>
        get() = PermissionLogic.HOME_BATTERY_OPTIMIZER.getPermissions(null).toTypedArray()

    override suspend fun loadTrashType(scanOnly: Boolean): TrashType {
        // Pairs with no foreground time are dropped and the rest are sorted longest first; for
        // example times of 40 s, 0 s and 90 s give the apps with 90 s, then 40 s.
        val apps = findRunningApps(ignoredRepository, stoppedRepository)
            .filter { it.second.totalTimeInForeground > 0 }
            .sortedByDescending { it.second.totalTimeInForeground }
            .map { it.first }
        // Written even when scanOnly is true; an empty list stores 0, which differs from the -1
        // returned while no count has been stored.
        storedCount = apps.size
        return TrashType(
            type = TrashType.Type.BATTERY_OPTIMIZE,
            name = AppState.AppProvider.app.getString(R.string.battery),
            size = apps.size.toLong(),
            processList = apps
        )
    }

    companion object {
        private val actionType = RunningAppsTaskType(TrashType.Type.BATTERY_OPTIMIZE)

        private const val KEY_COUNT = "PREFS_BATTERY_DRAINING_APPS_COUNT"

        /** Draining apps found by the last scan and not stopped since; -1 when none was counted. */
        var storedCount: Int
            get() = AppSettings.getLong(KEY_COUNT, -1L).toInt()
            set(value) {
                // Stored as a long and read back with toInt, so every Int value comes back
                // unchanged.
                AppSettings.putLong(value.toLong(), KEY_COUNT)
            }

        fun getPowerConsumptionCount(): Int = storedCount
    }
}
