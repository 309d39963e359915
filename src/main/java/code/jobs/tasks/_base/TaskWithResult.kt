/*
 * Binds BaseTask's error type to the nested ActionResult enum, which inside this class shadows the
 * ActionResult interface. Its pre-run check asks the permissions manager, using the application
 * context, about the permissions a ConfigurableTask declares.
 */
package code.jobs.tasks._base

import code.utils.AppState
import com.belreren.permissions_manager.managers.PermissionsManager

/**
 * A task whose failures are [ActionResult] codes. A [ConfigurableTask] fails with
 * [ActionResult.PERMISSIONS_REQUIRED] while one of its required permissions is missing.
 */
abstract class TaskWithResult<Params, Progress, Result> : BaseTask<Params, Progress, Result, TaskWithResult.ActionResult>() {

    enum class ActionResult : BaseTask.TaskParams {
        PERMISSIONS_REQUIRED,

        /** Any other failure. */
        FAILED
    }

    /**
     * A task that is not a ConfigurableTask always runs. For one that is, takeUnless yields null
     * when all the permissions are granted, and PERMISSIONS_REQUIRED otherwise. The list is read
     * again on every run.
     */
    override fun checkBeforeRun(): BaseTask.TaskParams? {
        val permissions = (this as? ConfigurableTask)?.requiredPermissions ?: return null
        return ActionResult.PERMISSIONS_REQUIRED.takeUnless {
            PermissionsManager.arePermissionsGranted(AppState.AppProvider.app, *permissions)
        }
    }
}
