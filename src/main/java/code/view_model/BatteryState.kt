/*
 * Enum with a single constant, NONE; valueOf accepts only that name.
 */
package code.view_model

enum class BatteryState {
    NONE
}
