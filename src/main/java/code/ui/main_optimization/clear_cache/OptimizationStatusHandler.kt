/*
 * Reacts to an optimization status update only when the update is ALLOWED, has type
 * APP_CACHE_WITH_SIZE and a size of 0. It then clears the cache once the statistics permission is
 * granted, or else flags that the permission must be requested.
 */
package code.ui.main_optimization.clear_cache

import code.data.ActionState
import code.data.OptimizationActionStatus
import code.data.TrashType

import com.belreren.permissions_manager.PermissionType

/**
 * Специальный обработчик для очистки с пустыми данными
 */
class OptimizationStatusHandler(private val presenter: ClearCachePresenter) : (OptimizationActionStatus) -> Unit {
    override fun invoke(it: OptimizationActionStatus) {
        if (it.state == ActionState.ALLOWED
            && it.data.type == TrashType.Type.APP_CACHE_WITH_SIZE
            && it.data.size == 0L
        ) {
            // Nothing happens when the presenter has no activity host or activity. Neither flag is
            // changed in that case.
            presenter.activityHost?.activity?.let { context ->
                if (PermissionType.STATISTICS.isGranted(context, null)) {
                    // The cacheCleared guard keeps repeated status updates from clearing the cache
                    // more than once.
                    if (!presenter.cacheCleared) {
                        presenter.clearCache()
                        presenter.showPermissionRequest = false
                        presenter.cacheCleared = true
                    }
                } else {
                    presenter.showPermissionRequest = true
                }
            }
        }
    }
}
