/*
 * Picks the cache cleaning mode from the accessibility permission each time it is asked, and each
 * mode names the trash type it cleans. With the permission the result is ADVANCED and
 * HIDDEN_CACHE; without it, SIMPLE and CACHE.
 */
package code.utils.managers

import code.data.TrashType
import code.utils.AppState
import code.utils.permissions.PermissionType

/**
 * How the cache is cleaned: through the accessibility service, which also reaches the hidden
 * cache of other apps, or the plain way.
 */
object OptimizationModeManager {

    enum class Mode(val type: TrashType.Type) {
        SIMPLE(TrashType.Type.CACHE),
        ADVANCED(TrashType.Type.HIDDEN_CACHE)
    }

    fun getMode(): Mode =
        if (PermissionType.ACCESSIBILITY_SERVICE.isGranted(AppState.AppProvider.app)) Mode.ADVANCED else Mode.SIMPLE

    /** Finished clean-ups are always recorded. */
    fun isSkipDoneOptimization(): Boolean = false
}
