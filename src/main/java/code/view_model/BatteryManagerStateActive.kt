/*
 * Wraps BatteryManagerData as a BaseViewState so it can be emitted as view state.
 */
package code.view_model

import code.data.BatteryManagerData

data class BatteryManagerStateActive(
    val data: BatteryManagerData,
) : BaseViewState()
