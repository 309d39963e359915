/*
 * Adapts the base launchAction to startFind, passing each callback on by type: progress first,
 * then one taking TaskResult.Failure, then one taking TaskResult.Success<TrashType>. Subclasses
 * supply the current trash type, the scan itself and the handling of a return from app settings. A
 * shown message is routed to logMessage.
 */
package code.view_model._base

import code.data.OptimizationProcessData
import code.data.TrashType
import code.jobs.tasks._base.ActionResult
import code.jobs.tasks._base.ScanConfig
import code.jobs.tasks._base.TaskResult
import code.jobs.tasks.optimization.ProcessDoneOptimizationTask
import code.view_model.more_clean.ApkProgressCallback
import code.view_model.more_clean.ApkTrashCallback
import kotlinx.coroutines.Job

/**
 * Base for screens whose scan type follows the current mode (the cache screen): the scan is started
 * through startFind, and a return from an app's settings page is reported to the subclass.
 */
abstract class BaseActionViewModel(
    scanConfig: ScanConfig,
    processDoneOptimizationTask: ProcessDoneOptimizationTask?
) : BaseOptimizationActionViewModel<OptimizationProcessData>(scanConfig, processDoneOptimizationTask) {

    /**
     * Subclasses give the trash type the current mode scans for.
     */
    abstract fun getCurrentType(): TrashType.Type

    protected abstract fun startFind(
        errorLambda: (Float) -> Unit,
        successLambda: (TaskResult.Failure) -> Unit,
        currentInProgressLambda: (TaskResult.Success<TrashType>) -> Unit
    ): Job?

    abstract fun handleReturnFromAppSettings(appPackage: String)

    /**
     * The (Float) progress callback goes first unchanged. onSuccess is wrapped by
     * ApkProgressCallback to fit the TaskResult.Failure slot, and onFailure by ApkTrashCallback to
     * fit the TaskResult.Success slot. The Job, or null, is returned as startFind gives it.
     */
    override fun launchAction(
        onProgress: (Float) -> Unit,
        onSuccess: (ActionResult) -> Unit,
        onFailure: (TrashType) -> Unit
    ): Job? = startFind(onProgress, ApkProgressCallback(onSuccess), ApkTrashCallback(onFailure))

    /**
     * Messages are passed to logMessage.
     */
    override fun showMessage(message: String) = logMessage(message)

    /**
     * Runs onError only while the action is ALLOWED and its data holds the package.
     */
    protected fun showError(appPackage: String, onError: () -> Unit) = runIfPackageAllowed(appPackage, onError)
}
