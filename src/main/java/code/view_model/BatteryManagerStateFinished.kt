/*
 * Field-less singleton BaseViewState; data object supplies equals, hashCode and a name-based
 * toString.
 */
package code.view_model

data object BatteryManagerStateFinished : BaseViewState()
