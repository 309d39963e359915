/*
 * Holds both advanced settings objects, and each is built once by its factory on first access.
 */
package code.utils.tools

import code.utils.interfaces.TaggedMarker
import com.google.android.gms.internal.measurement.W1

object ToolsSettings : TaggedMarker {

    override fun getTAG(): String = W1.r(this)

    val advancedAccelerationSettings by lazy(AccelerationSettingsFactory)

    val advancedBatterySettings by lazy(BatteryOptimizationSettingsFactory)
}
