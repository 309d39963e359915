/*
 * Field-less BaseViewState singleton whose data object toString returns just its name.
 */
package code.view_model

data object BatteryManagerStateLoading : BaseViewState()
