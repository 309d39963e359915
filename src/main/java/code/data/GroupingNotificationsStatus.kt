/*
 * Holds whether notification grouping is on, how many groupings exist and whether all permissions
 * are granted. Because every assignment is copied back into the private constructor properties,
 * the data-class equals, hashCode, copy and toString follow the current values.
 */
package code.data

import code.utils.interfaces.TaggedMarker
import com.google.android.gms.internal.measurement.W1
import kotlin.properties.Delegates

data class GroupingNotificationsStatus (
		private var _isEnabled: Boolean = false,
		private var _numberOfGrouping: Int = 0,
		private var _allPermissionsGranted: Boolean = false
) {
	companion object : TaggedMarker {
		override fun getTAG(): String = W1.r(this)
	}

	// Each observable mirrors its new value into the matching constructor property
	var isEnabled : Boolean by Delegates.observable(_isEnabled) {
		_, _, newItem -> _isEnabled = newItem
	}
	var allPermissionsGranted : Boolean by Delegates.observable(_allPermissionsGranted) {
		_, _, newItem -> _allPermissionsGranted = newItem
	}
	var numberOfGrouping : Int by Delegates.observable(_numberOfGrouping) {
		_, _, newItem -> _numberOfGrouping = newItem
	}
}
