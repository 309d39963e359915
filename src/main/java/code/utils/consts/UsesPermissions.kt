/*
 * Maps each ConfidentialityCategory to the Android permission names that stand for it. Every call
 * builds a new list.
 */
package code.utils.consts

import android.Manifest

/**
 * The Android permissions behind each confidentiality category.
 */
object UsesPermissions {

    /**
     * The when has no else branch, so a new category will not compile until it gets a list here.
     */
    fun getUsesPermissionByW(category: ConfidentialityCategory): List<String> = when (category) {
        ConfidentialityCategory.SMS -> listOf(
            Manifest.permission.READ_SMS, Manifest.permission.RECEIVE_SMS, Manifest.permission.SEND_SMS,
            Manifest.permission.RECEIVE_MMS, Manifest.permission.RECEIVE_WAP_PUSH
        )
        ConfidentialityCategory.MICROPHONE -> listOf(Manifest.permission.RECORD_AUDIO)
        ConfidentialityCategory.CAMERA -> listOf(Manifest.permission.CAMERA)
        ConfidentialityCategory.CALENDAR -> listOf(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR)
        ConfidentialityCategory.CONTACTS -> listOf(
            Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS, Manifest.permission.GET_ACCOUNTS
        )
        // PROCESS_OUTGOING_CALLS is written as a literal permission name, not as a Manifest
        // constant, but it is the same kind of string as the others.
        ConfidentialityCategory.PHONE -> listOf(
            Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_PHONE_NUMBERS, Manifest.permission.CALL_PHONE,
            Manifest.permission.ANSWER_PHONE_CALLS, Manifest.permission.READ_CALL_LOG, Manifest.permission.WRITE_CALL_LOG,
            Manifest.permission.ADD_VOICEMAIL, Manifest.permission.USE_SIP, "android.permission.PROCESS_OUTGOING_CALLS"
        )
        // Background location counts in the same category as fine and coarse location.
        ConfidentialityCategory.LOCATION -> listOf(
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_BACKGROUND_LOCATION
        )
        // From here on, each category maps to exactly one special permission, covering overlays,
        // Do Not Disturb, package installs and bound system services.
        ConfidentialityCategory.DISPLAY_OVER_OTHER_APS -> listOf(Manifest.permission.SYSTEM_ALERT_WINDOW)
        ConfidentialityCategory.DO_NOT_DISTURB_ACCESS -> listOf(Manifest.permission.ACCESS_NOTIFICATION_POLICY)
        ConfidentialityCategory.INSTALL_UNKNOWN_APPS -> listOf(Manifest.permission.REQUEST_INSTALL_PACKAGES)
        ConfidentialityCategory.NOTIFICATION_ACCESS -> listOf(Manifest.permission.BIND_NOTIFICATION_LISTENER_SERVICE)
        ConfidentialityCategory.DEVICE_ADMIN -> listOf(Manifest.permission.BIND_DEVICE_ADMIN)
        ConfidentialityCategory.ACCESSIBILITY -> listOf(Manifest.permission.BIND_ACCESSIBILITY_SERVICE)
    }
}
