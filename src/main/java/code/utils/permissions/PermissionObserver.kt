/*
 * Watches CheckPermissionsService's result LiveData for one logic and ends the wait once the
 * result arrives.
 */
package code.utils.permissions

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import code.jobs.services.CheckPermissionsService
import code.jobs.services.CheckPermissionsService.ServicePermissionRequestResult

/**
 * Takes the check service's result for [logicCode]: stops the service, drops the host's
 * observers of the result and runs [onServiceFinished]. Results of other logics and the null
 * that stops the service are ignored.
 */
internal class PermissionObserver(
    private val manager: PermissionManager,
    private val logicCode: PermissionLogic,
    private val lifecycleOwner: LifecycleOwner,
    private val onServiceFinished: (() -> Unit)?
) : Observer<ServicePermissionRequestResult?> {
    override fun onChanged(value: ServicePermissionRequestResult?) {
        if (value == null || value.permissionLogic !== logicCode) return
        manager.stopPermissionService()
        // Removes every observer this lifecycle owner registered, not only this one, so the
        // callback fires at most once.
        CheckPermissionsService.resultLiveData.removeObservers(lifecycleOwner)
        onServiceFinished?.invoke()
    }
}
