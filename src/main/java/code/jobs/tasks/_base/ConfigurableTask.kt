/*
 * TaskWithResult reads requiredPermissions before every run; scanHandler returns config unless a
 * task overrides it.
 */
package code.jobs.tasks._base

import com.belreren.permissions_manager.data.PermissionItem

/** A scan whose result is turned into an action status by [config]. */
interface ConfigurableTask {
    val config: OptimizationTask.ActionHandler

    val requiredPermissions: Array<PermissionItem>

    val scanHandler: OptimizationTask.ActionHandler
        get() = config
}
