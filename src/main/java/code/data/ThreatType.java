/*
 * Each threat kind carries a stored integer code and up to three string resource ids, for name,
 * description and info text; an id of 0 means none and yields an empty string. Codes are grouped
 * by range: 0 is ignored, 1 to 3 are the section kinds, 101 to 113 are confidentiality details and
 * 201 to 207 are vulnerability details. fromCode maps a stored code back to a kind. The two
 * section checks sort a kind into its section by its constant name.
 */
package code.data;

import antivirus.virus.cleaner.clean.vpn.booster.R;

import code.utils.FileSizeHelper;

/**
 * Kinds of threats the antivirus reports. value is what the database stores (ignore_table.type,
 * rtp threat lists), so it must not change. The three section types group the detailed ones.
 */
public enum ThreatType {
    /**
     * IGNORED has a name but no description or info resource, and is also what fromCode falls back
     * to.
     */
    IGNORED(0, R.string.ignored, 0, 0),
    VIRUS(1, R.string.malware, R.string.threat_description_virus, R.string.threat_info_virus),
    CONFIDENTIALITY(2, R.string.threat_name_confidentiality, R.string.threat_description_confidentiality, R.string.threat_info_confidentiality),
    VULNERABILITIES(3, R.string.threat_name_vulnerabilities, R.string.threat_description_vulnerabilities, R.string.threat_info_vulnerabilities),

    /**
     * Detail kinds have an info id of 0, so getInfo returns an empty string for them; only VIRUS
     * and the two section kinds carry info text.
     */
    CONFIDENTIALITY_SMS(101, R.string.threat_name_sms, R.string.threat_description_sms, 0),
    CONFIDENTIALITY_MICROPHONE(102, R.string.threat_name_microphone, R.string.threat_description_microphone, 0),
    CONFIDENTIALITY_CAMERA(103, R.string.threat_name_camera, R.string.threat_description_camera, 0),
    CONFIDENTIALITY_CALENDAR(104, R.string.threat_name_calendar, R.string.threat_description_calendar, 0),
    CONFIDENTIALITY_CONTACTS(105, R.string.threat_name_contacts, R.string.threat_description_contacts, 0),
    CONFIDENTIALITY_DO_NOT_DISTURB_ACCESS(106, R.string.threat_name_do_not_disturb_access, R.string.threat_description_do_not_disturb_access, 0),
    CONFIDENTIALITY_DISPLAY_OVER_OTHER_APS(107, R.string.threat_name_display_over_other_apps, R.string.threat_description_display_over_other_apps, 0),
    CONFIDENTIALITY_NOTIFICATION_ACCESS(108, R.string.threat_name_notification_access, R.string.threat_description_notification_access, 0),
    CONFIDENTIALITY_INSTALL_UNKNOWN_APPS(109, R.string.threat_name_install_unknown_apps, R.string.threat_description_install_unknown_apps, 0),
    CONFIDENTIALITY_PHONE(110, R.string.threat_name_phone, R.string.threat_description_phone, 0),
    CONFIDENTIALITY_LOCATION(111, R.string.threat_name_location, R.string.threat_description_location, 0),
    CONFIDENTIALITY_DEVICE_ADMIN(112, R.string.threat_name_device_admin, R.string.threat_description_device_admin, 0),
    CONFIDENTIALITY_ACCESSIBILITY(113, R.string.threat_name_accessibility, R.string.threat_description_accessibility, 0),

    VULNERABILITIES_ADB_ENABLED(201, R.string.threat_name_adb_enabled, R.string.threat_description_adb_enabled, 0),
    VULNERABILITIES_NFC_ENABLED(202, R.string.threat_name_nfc_enabled, R.string.threat_description_nfc_enabled, 0),
    VULNERABILITIES_ANDROID_BEAM_ENABLED(203, R.string.threat_name_android_beam_enabled, R.string.threat_description_android_beam_enabled, 0),
    VULNERABILITIES_PASSWORD_DISABLED(204, R.string.threat_name_password_disabled, R.string.threat_description_password_disabled, 0),
    VULNERABILITIES_USER_CERTIFICATE_FOUND(205, R.string.threat_name_user_certificate_found, R.string.threat_description_user_certificate_found, 0),
    VULNERABILITIES_VPN_DISABLED(206, R.string.threat_name_vpn_disabled, R.string.threat_description_vpn_disabled, 0),
    VULNERABILITIES_REAL_TIME_PROTECTION_DISABLED(207, R.string.threat_name_real_time_protection_disabled, R.string.threat_description_real_time_protection_disabled, 0);

    private final int value;
    private final int nameRes;
    private final int descriptionRes;
    private final int infoRes;

    ThreatType(int value, int nameRes, int descriptionRes, int infoRes) {
        this.value = value;
        this.nameRes = nameRes;
        this.descriptionRes = descriptionRes;
        this.infoRes = infoRes;
    }

    /**
     * The code stored in the database and matched by fromCode; codes must stay unique, or fromCode
     * only ever returns the first match.
     */
    public final int getValue() {
        return value;
    }

    /**
     * An id of 0 yields an empty string without calling getString; every listed kind has a name
     * id, so this guard does not trigger for any of them.
     */
    public final String getName() {
        return nameRes == 0 ? "" : FileSizeHelper.INSTANCE.getString(nameRes);
    }

    /**
     * A safe threat reads "no threats found"; otherwise the type's own description.
     */
    public final String getDescription(boolean isSafe) {
        // isSafe is checked first, so a safe result shows the same text for every kind; for
        // example, VIRUS with isSafe true gives the not_found_threats string.
        if (isSafe) {
            return FileSizeHelper.INSTANCE.getString(R.string.not_found_threats);
        }
        // IGNORED has no description resource, so it gives an empty string when not safe.
        return descriptionRes == 0 ? "" : FileSizeHelper.INSTANCE.getString(descriptionRes);
    }

    /**
     * The explanation shown above a threats list; empty for types that have none.
     */
    public final String getInfo() {
        return infoRes == 0 ? "" : FileSizeHelper.INSTANCE.getString(infoRes);
    }

    /**
     * Matches the section kind itself by identity and its details by the CONFIDENTIALITY_ name
     * prefix. For example, CONFIDENTIALITY_SMS and CONFIDENTIALITY are true and VIRUS is false.
     * Renaming a detail constant without the prefix drops it from the section.
     */
    public final boolean isConfidentialityThreat() {
        return this == CONFIDENTIALITY || name().startsWith("CONFIDENTIALITY_");
    }

    /**
     * Same rule with the VULNERABILITIES_ prefix, so VULNERABILITIES_VPN_DISABLED is true; no kind
     * passes both this check and the confidentiality one.
     */
    public final boolean isVulnerabilityThreat() {
        return this == VULNERABILITIES || name().startsWith("VULNERABILITIES_");
    }

    /**
     * Unknown codes give IGNORED.
     */
    public static ThreatType fromCode(int code) {
        for (ThreatType type : values()) {
            if (type.value == code) {
                return type;
            }
        }
        return IGNORED;
    }
}
