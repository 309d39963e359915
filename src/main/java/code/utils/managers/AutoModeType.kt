/*
 * Four triggers: low battery, fully charged, and inside or outside a scheduled period.
 */
package code.utils.managers

/**
 * The automatic switches of the battery power mode.
 */
enum class AutoModeType {
    AUTO_LOW,
    AUTO_CHARGED,
    SCHEDULE_WITHIN_PERIOD,
    SCHEDULE_OUTSIDE_PERIOD
}
