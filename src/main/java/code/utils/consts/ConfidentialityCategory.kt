/*
 * Kinds of access the confidentiality scan reports for an app. getAll returns only the
 * permission-based kinds; the rest are detected separately.
 */
package code.utils.consts

/**
 * Kinds of access an app can hold that the confidentiality scan reports.
 */
enum class ConfidentialityCategory {
    SMS,
    MICROPHONE,
    CAMERA,
    CALENDAR,
    CONTACTS,
    PHONE,
    LOCATION,
    DISPLAY_OVER_OTHER_APS,
    DO_NOT_DISTURB_ACCESS,
    INSTALL_UNKNOWN_APPS,
    NOTIFICATION_ACCESS,
    DEVICE_ADMIN,
    ACCESSIBILITY;

    companion object {
        /**
         * The categories found from the permissions an app requests; the others are found by
         * their own means (policy access, installer, listeners, admins, accessibility services).
         */
        fun getAll(): List<ConfidentialityCategory> =
            listOf(SMS, MICROPHONE, CAMERA, CALENDAR, CONTACTS, PHONE, LOCATION, DISPLAY_OVER_OTHER_APS)
    }
}
