/*
 * Holds the analytics event names, and DeviceRegion pairs the region event with its true or false
 * value.
 */
package code.utils.consts

/**
 * Analytics events the app tracks by name.
 */
enum class TrackedEvent(val eventName: String) {
    DEVICE_REGION("device_region"),
    CONSENT_FAILURE("consent_failure"),
    PRIVACY_CHOICE("privacy_choice"),
    NOTIFICATIONS_PERMISSION("notifications_permission");

    object DeviceRegion {
        val event = DEVICE_REGION

        enum class Value { TRUE, FALSE }
    }
}
