/*
 * Singleton view state with no fields; as a data object, its toString prints its name.
 */
package code.view_model

data object BatteryManagerStateCancelled : BaseViewState()
