/*
 * Stateless singleton view state; the data object form makes equality and toString name-based.
 */
package code.view_model

data object BatteryManagerStateUpdated : BaseViewState()
