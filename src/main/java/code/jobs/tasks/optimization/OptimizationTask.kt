package code.jobs.tasks.optimization

import code.data.database.app.IgnoredListAppDBRepository
import code.jobs.tasks.acceleration.AccelerationAppsTask
import code.jobs.tasks.battery.BatteryAppsTask
import code.jobs.tasks.cleaner.find.CleanerFindTask

/** The ignored-apps change handler as the settings screens get it. */
class OptimizationTask(
    ignoredListAppDBRepository: IgnoredListAppDBRepository,
    accelerationTask: AccelerationAppsTask,
    batteryTask: BatteryAppsTask,
    cleanerFindTask: CleanerFindTask
) : ProcessIgnoredAppsChangedTask(ignoredListAppDBRepository, accelerationTask, batteryTask, cleanerFindTask)
