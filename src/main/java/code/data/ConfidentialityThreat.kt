/*
 * Models an app flagged for one confidentiality permission category, presented through the
 * AppThreat contract as a titled list entry with an icon that can be ignored. The companion maps
 * each ConfidentialityCategory to its ThreatType. loadPreview fills the icon lazily from the app
 * info cache, and icon shows a default until then. toIgnoreDB turns the threat into a record keyed
 * by the type value and the package name.
 */
package code.data

import android.graphics.Bitmap
import code.data.database.antivirus.IgnoredThreatsDB
import code.utils.consts.ConfidentialityCategory
import code.utils.tools.AppInfoCache
import code.utils.tools.IconLoader
import com.bumptech.glide.signature.ObjectKey

data class ConfidentialityThreat (
    override val type: ThreatType,
    override var isSafe: Boolean,
    override val packageName: String,
    override var appName: String,
    override var isSystem: Boolean,
    override var preview: Bitmap? = null
) : AppThreat(type, packageName) {
    companion object {
        /**
         * The when has no else branch and is exhaustive over ConfidentialityCategory, so a new
         * category will not compile until it is mapped here.
         */
        fun convertTypePermissionToThreatType(type: ConfidentialityCategory) = when (type) {
            ConfidentialityCategory.SMS -> ThreatType.CONFIDENTIALITY_SMS
            ConfidentialityCategory.MICROPHONE -> ThreatType.CONFIDENTIALITY_MICROPHONE
            ConfidentialityCategory.CAMERA -> ThreatType.CONFIDENTIALITY_CAMERA
            ConfidentialityCategory.CALENDAR -> ThreatType.CONFIDENTIALITY_CALENDAR
            ConfidentialityCategory.CONTACTS -> ThreatType.CONFIDENTIALITY_CONTACTS
            ConfidentialityCategory.DO_NOT_DISTURB_ACCESS -> ThreatType.CONFIDENTIALITY_DO_NOT_DISTURB_ACCESS
            ConfidentialityCategory.DISPLAY_OVER_OTHER_APS -> ThreatType.CONFIDENTIALITY_DISPLAY_OVER_OTHER_APS
            ConfidentialityCategory.NOTIFICATION_ACCESS -> ThreatType.CONFIDENTIALITY_NOTIFICATION_ACCESS
            ConfidentialityCategory.INSTALL_UNKNOWN_APPS -> ThreatType.CONFIDENTIALITY_INSTALL_UNKNOWN_APPS
            ConfidentialityCategory.PHONE -> ThreatType.CONFIDENTIALITY_PHONE
            ConfidentialityCategory.LOCATION -> ThreatType.CONFIDENTIALITY_LOCATION
            ConfidentialityCategory.DEVICE_ADMIN -> ThreatType.CONFIDENTIALITY_DEVICE_ADMIN
            ConfidentialityCategory.ACCESSIBILITY -> ThreatType.CONFIDENTIALITY_ACCESSIBILITY
        }
    }

    /**
     * Shows the default icon while preview is still null, for example before loadPreview has run.
     */
    override val icon get() = preview ?: IconLoader.getDefaultIcon()

    override val packagesName: String
        get() = packageName

    override val subTitle: String
        get() = packageName

    override val title: String
        get() = appName

    /**
     * Each call stamps a new time, but the same app and type always give the same type and
     * objectId pair.
     */
    override fun toIgnoreDB() = IgnoredThreatsDB(
        type = type.value,
        objectId = packageName,
        date = System.currentTimeMillis()
    )

    /**
     * The current time is part of the key, so two reads a millisecond apart give different keys
     * and Glide never reuses an earlier cached entry.
     */
    override val objectKey get() = ObjectKey("$appName:$packageName:${type.value}:${System.currentTimeMillis()}")

    /**
     * Queries the cache only while preview is null, so an icon that is already loaded is kept and
     * not fetched again.
     */
    fun loadPreview() {
        if (preview == null) {
            preview = AppInfoCache.getAppIcon(packageName)
        }
    }
}
