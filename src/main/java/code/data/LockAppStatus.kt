/*
 * Holds the enabled and all-permissions-granted flags for the lock app feature as observable
 * properties that log every assignment with old and new values.
 */
package code.data

import code.utils.interfaces.TaggedMarker
import code.utils.tools.Tools

import kotlin.properties.Delegates

/**
 * Hold the necessary information for enable or disable
 * the lock app feature.
 */
data class LockAppStatus(private var _isEnabled: Boolean = false,
                         private var _allPermissionsGranted: Boolean = false) {

    var isEnabled: Boolean by Delegates.observable(_isEnabled) { _, old, new ->
        Tools.Static.log(getTAG(), "isEnabled $old -> $new")
        // Writing back keeps the constructor property in step, since the generated equals,
        // hashCode, copy and toString read only that property.
        _isEnabled = new
    }

    var allPermissionsGranted: Boolean by Delegates.observable(_allPermissionsGranted) { _, old, new ->
        Tools.Static.log(getTAG(), "allPermissionsGranted $old -> $new")
        _allPermissionsGranted = new
    }

    companion object: TaggedMarker
}
