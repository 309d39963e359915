/*
 * A stateless BaseViewState singleton; the data object form gives its toString the object's name.
 */
package code.view_model

data object BatteryManagerStateIdle : BaseViewState()
