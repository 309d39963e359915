/*
 * Sealed set of scan screen states. Initial has no threat type, and every other state carries one.
 * Loading and ShowList add an optional count and package name, and ShowList also holds items and
 * an in-progress flag.
 */
package code.view_model

import code.data.ThreatType
import code.list.item.ListItemMarker

sealed class ScanState {

    abstract val type: ThreatType?

    data object Initial : ScanState() {
        override val type: ThreatType? = null
    }

    data class Loading(
        override val type: ThreatType,
        val threatsCount: Int?,
        val packageName: String?
    ) : ScanState()

    data class LoadFailed(override val type: ThreatType) : ScanState()

    data class NeedScan(override val type: ThreatType) : ScanState()

    data class ShowList(
        override val type: ThreatType,
        val items: List<ListItemMarker>,
        val threatsCount: Int?,
        val isScanInProgress: Boolean,
        val packageName: String?
    ) : ScanState()

}
