/*
 * Links a feature area to its permission event.
 */
package code.utils.consts

/**
 * Feature areas whose permission state is tracked.
 */
enum class EventCategory(val permissionEvent: TrackedEvent) {
    NOTIFICATIONS(TrackedEvent.NOTIFICATIONS_PERMISSION)
}
