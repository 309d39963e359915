/*
 * Maps a threat type to the AppSettings key of its on/off switch. VIRUS and a set of
 * confidentiality subtypes have keys, and any other type gets null.
 */
package code.view_model

import code.data.ThreatType
import code.utils.AppSettings

object ThreatIconMapper {
/**
 * The return type is nullable because of the else branch, so callers must handle types that have
 * no switch.
 */
fun settingFor(type: ThreatType) = when (type) {
    ThreatType.VIRUS -> AppSettings.KEY_VIRUS_SWITCH
    ThreatType.CONFIDENTIALITY_SMS -> AppSettings.KEY_SMS_SWITCH
    ThreatType.CONFIDENTIALITY_MICROPHONE -> AppSettings.KEY_MICROPHONE_SWITCH
    ThreatType.CONFIDENTIALITY_CAMERA -> AppSettings.KEY_CAMERA_SWITCH
    ThreatType.CONFIDENTIALITY_CALENDAR -> AppSettings.KEY_CALENDAR_SWITCH
    ThreatType.CONFIDENTIALITY_CONTACTS -> AppSettings.KEY_CONTACTS_SWITCH
    ThreatType.CONFIDENTIALITY_PHONE -> AppSettings.KEY_PHONE_SWITCH
    ThreatType.CONFIDENTIALITY_LOCATION -> AppSettings.KEY_LOCATION_SWITCH
    ThreatType.CONFIDENTIALITY_DO_NOT_DISTURB_ACCESS -> AppSettings.KEY_DO_NOT_DISTURB_ACCESS_SWITCH
    ThreatType.CONFIDENTIALITY_DISPLAY_OVER_OTHER_APS -> AppSettings.KEY_DISPLAY_OVER_OTHER_APPS_SWITCH
    ThreatType.CONFIDENTIALITY_DEVICE_ADMIN -> AppSettings.KEY_DEVICE_ADMIN_SWITCH
    ThreatType.CONFIDENTIALITY_ACCESSIBILITY -> AppSettings.KEY_ACCESSIBILITY_SWITCH
    ThreatType.CONFIDENTIALITY_NOTIFICATION_ACCESS -> AppSettings.KEY_NOTIFICATION_ACCESS_SWITCH
    ThreatType.CONFIDENTIALITY_INSTALL_UNKNOWN_APPS -> AppSettings.KEY_UNKNOWN_SOURCE_SWITCH
    else -> null
}
}
