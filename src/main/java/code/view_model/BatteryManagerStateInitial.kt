/*
 * Single-instance view state without fields; being a data object, it prints by name.
 */
package code.view_model

data object BatteryManagerStateInitial : BaseViewState()
