/*
 * Two constants without data; GROUP has ordinal 0 and HISTORY ordinal 1.
 */
package code.ui.main_protection.notifications_blocker._base

/**
 * The two tabs of the notifications blocker: apps whose notifications are grouped, and the history
 * of notifications.
 */
enum class NotificationsBlockerType {
    GROUP,
    HISTORY
}
