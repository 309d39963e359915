/*
 * Represents one confidentiality check result as a Threat. Its type picks the icon, and its title
 * comes from the type's name. isSafe chooses between a nothing-found subtitle and a formatted
 * count of apps. The companion list gives one place that enumerates every type this section
 * covers.
 */
package code.data

import antivirus.virus.cleaner.clean.vpn.booster.R

import code.utils.FileSizeHelper

import com.bumptech.glide.signature.ObjectKey

data class SectionConfidentialityThreat(override val type: ThreatType, override val isSafe: Boolean, val count: Int = -1) : Threat(type) {

    override val objectKey: ObjectKey
        get() = ObjectKey("")

    /**
     * Each of the thirteen types in allTypes has its own drawable. Any other type falls back to
     * the general confidentiality icon, including one added to allTypes without a branch here.
     */
    override val icon: Int?
        get() = when (type) {
            ThreatType.CONFIDENTIALITY_SMS -> R.drawable.ic_threat_sms
            ThreatType.CONFIDENTIALITY_MICROPHONE -> R.drawable.ic_threat_microphone
            ThreatType.CONFIDENTIALITY_CAMERA -> R.drawable.ic_threat_camera
            ThreatType.CONFIDENTIALITY_CALENDAR -> R.drawable.ic_threat_calendar
            ThreatType.CONFIDENTIALITY_CONTACTS -> R.drawable.ic_threat_contacts
            ThreatType.CONFIDENTIALITY_DO_NOT_DISTURB_ACCESS -> R.drawable.ic_threat_do_not_disturb
            ThreatType.CONFIDENTIALITY_DISPLAY_OVER_OTHER_APS -> R.drawable.ic_threat_overlay_other_apps
            ThreatType.CONFIDENTIALITY_NOTIFICATION_ACCESS -> R.drawable.ic_threat_notifications
            ThreatType.CONFIDENTIALITY_INSTALL_UNKNOWN_APPS -> R.drawable.ic_threat_install_unknown_apps
            ThreatType.CONFIDENTIALITY_PHONE -> R.drawable.ic_threat_phone
            ThreatType.CONFIDENTIALITY_LOCATION -> R.drawable.ic_threat_location
            ThreatType.CONFIDENTIALITY_DEVICE_ADMIN -> R.drawable.ic_threat_device_admin
            ThreatType.CONFIDENTIALITY_ACCESSIBILITY -> R.drawable.ic_threat_accessibility
            else -> R.drawable.ic_confidentiality
        }
    override val title: String
        get() = type.getName()
    /**
     * count is read only when isSafe is false, where it fills the found-apps format. For example,
     * an unsafe entry with count 3 formats found_app_value with 3.
     */
    override val subTitle: String
        get() = if (isSafe) FileSizeHelper.getString2(R.string.not_found_threats) else FileSizeHelper.getStringFormatted(R.string.found_app_value, count)
    override val packagesName: String
        get() = ""

    companion object {
        /**
         * Lists the same thirteen types, in the same order, as the icon branches above, so keep
         * both in step when adding a type.
         */
        val allTypes: List<ThreatType> = listOf(
            ThreatType.CONFIDENTIALITY_SMS,
            ThreatType.CONFIDENTIALITY_MICROPHONE,
            ThreatType.CONFIDENTIALITY_CAMERA,
            ThreatType.CONFIDENTIALITY_CALENDAR,
            ThreatType.CONFIDENTIALITY_CONTACTS,
            ThreatType.CONFIDENTIALITY_DO_NOT_DISTURB_ACCESS,
            ThreatType.CONFIDENTIALITY_DISPLAY_OVER_OTHER_APS,
            ThreatType.CONFIDENTIALITY_NOTIFICATION_ACCESS,
            ThreatType.CONFIDENTIALITY_INSTALL_UNKNOWN_APPS,
            ThreatType.CONFIDENTIALITY_PHONE,
            ThreatType.CONFIDENTIALITY_LOCATION,
            ThreatType.CONFIDENTIALITY_DEVICE_ADMIN,
            ThreatType.CONFIDENTIALITY_ACCESSIBILITY
        )
    }
}
