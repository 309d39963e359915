/*
 * Pairs a threat type with an optional name and derives the drawable and title that represent it.
 */
package code.data

import antivirus.virus.cleaner.clean.vpn.booster.R

data class RTPThreat(val threatType: ThreatType, val threatName: String? = null) {

	/**
	 * Each listed threat type maps to its own drawable, and any type not listed here falls back to
	 * the generic ic_confidentiality drawable.
	 */
	val icon: Int get() {
		return when (threatType) {
			ThreatType.VIRUS -> R.drawable.ic_virus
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
	}

	/**
	 * An explicit threatName overrides the type's name, so RTPThreat(ThreatType.VIRUS) takes its
	 * title from threatType.getName(), while a named threat uses its own text.
	 */
	val title: String get() = threatName ?: threatType.getName()
}
