/*
 * Defines the closed set of recommendation kinds, each tagged with a Type, and the Parcelable
 * handling that carries them between components. Type also has timing helpers that compare the
 * current clock with per-type times kept in AppSettings, and it records when a type is opened or
 * shown. The base writeToParcel records only the type name. The companion CREATOR reads that name
 * back and builds the matching subclass, which carries no extra data. Subclasses that add fields
 * either call super and append after the name, or replace the format and supply their own CREATOR.
 */
package code.data

import android.os.Parcel
import android.os.Parcelable
import code.utils.AppSettings

sealed class RecommendedAction(val type: Type) : Parcelable {
    /**
     * Accepts a second argument only to discard it, so the instance keeps nothing but type.
     */
    constructor(type: Type, @Suppress("UNUSED_PARAMETER") extra: Any?) : this(type)

    /**
     * Each constant's name is what gets written to a Parcel, so renaming one makes Type.valueOf
     * throw when it reads a parcel that holds the old name.
     */
    enum class Type {
        CLEAR_CACHE,
        CLEAR_APP_DATA,
        CLEAR_LARGEST_FILES,
        CLEAR_TRASH_BIN,
        CLEAR_DUPLICATES,
        CLEAR_SCREENSHOTS,
        CLEAR_DOWNLOADS,
        CLEAR_APK_FILES,
        CLEAR_UNUSED_APPS,
        ACCELERATION,
        BATTERY_DRAINING_APPS,
        ANTIVIRUS_SCAN,
        ANTIVIRUS_THREATS,
        REAL_TIME_PROTECTION_ENABLE,
        REAL_TIME_PROTECTION_NEW_RESULTS,
        APP_LOCK_ENABLE,
        VPN_USE,
        SMART_PANEL_ENABLE,
        PC_FILES,
        FILE_MANAGER,
        SHARE_APP,
        NOTIFICATION_BLOCKER_GROUP_VIEW,
        NOTIFICATION_BLOCKER_GROUP_ENABLE,
        NOTIFICATION_BLOCKER_HIDE_ENABLE,
        NOTIFICATION_BLOCKER_HISTORY_ENABLE;

        // True once expirationMillis has passed since the stored open time. For example, a stored
        // 1000 with expirationMillis 500 counts as expired from clock 1500 on, inclusive.
        fun isLastTimeOpenRecommendationExpired(expirationMillis: Long): Boolean {
            val lastTime = AppSettings.openRecommendationTimes[this]
            return System.currentTimeMillis() >= lastTime + expirationMillis
        }

        // Same rule as the open check, but measured against the last time this type was
        // recommended.
        fun isLastTimeRecommendedExpired(expirationMillis: Long): Boolean {
            val lastTime = AppSettings.recommendedTimes[this]
            return System.currentTimeMillis() >= lastTime + expirationMillis
        }

        fun opened() {
            AppSettings.openRecommendationTimes.update(this)
        }

        // Only a recommended showing touches recommendedTimes, while the dismiss and hidden
        // entries are refreshed on every call.
        fun shown(recommended: Boolean) {
            if (recommended) {
                AppSettings.recommendedTimes.update(this)
            }
            AppSettings.dismissTimes.update(this)
            AppSettings.hiddenTimes.update(this)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes only the type name, and subclasses that call super append their own fields after it.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(type.name)
    }

    companion object CREATOR : Parcelable.Creator<RecommendedAction> {
        override fun createFromParcel(parcel: Parcel): RecommendedAction {
            // A null string becomes an empty name, and Type.valueOf throws
            // IllegalArgumentException for that or for any unknown name.
            return when (Type.valueOf(parcel.readString() ?: "")) {
                Type.CLEAR_CACHE -> RecommendedClearCacheNoPermission()
                Type.CLEAR_APP_DATA -> RecommendedClearAppDataNoPermission()
                Type.CLEAR_LARGEST_FILES -> RecommendedClearLargestFilesNoPermission()
                Type.CLEAR_TRASH_BIN -> RecommendedClearTrashBinNoPermission()
                Type.CLEAR_DUPLICATES -> RecommendedClearDuplicatesNoPermission()
                Type.CLEAR_SCREENSHOTS -> RecommendedClearScreenshotsNoPermission()
                Type.CLEAR_DOWNLOADS -> RecommendedClearDownloadsNoPermission()
                Type.CLEAR_APK_FILES -> RecommendedClearApkFilesNoPermission()
                Type.CLEAR_UNUSED_APPS -> RecommendedClearUnusedAppsNoPermission()
                Type.ACCELERATION -> RecommendedAccelerationNoPermission()
                Type.BATTERY_DRAINING_APPS -> RecommendedBatteryNoPermission()
                Type.ANTIVIRUS_SCAN -> RecommendedAntivirusScan()
                // Only the name is read from the parcel, so types that hold a count come back with
                // 0.
                Type.ANTIVIRUS_THREATS -> RecommendedAntivirusThreats(0)
                Type.REAL_TIME_PROTECTION_ENABLE -> RecommendedRealTimeProtectionEnable()
                Type.REAL_TIME_PROTECTION_NEW_RESULTS -> RecommendedRealTimeProtectionNewResults()
                Type.APP_LOCK_ENABLE -> RecommendedAppLockEnable()
                Type.VPN_USE -> RecommendedVpnUse()
                Type.SMART_PANEL_ENABLE -> RecommendedSmartPanelEnable()
                Type.PC_FILES -> RecommendedPcFiles()
                Type.FILE_MANAGER -> RecommendedFileManager()
                Type.SHARE_APP -> RecommendedShareApp()
                Type.NOTIFICATION_BLOCKER_GROUP_VIEW -> RecommendedNotificationBlockerGroupView(0)
                Type.NOTIFICATION_BLOCKER_GROUP_ENABLE -> RecommendedNotificationBlockerGroupEnable()
                Type.NOTIFICATION_BLOCKER_HIDE_ENABLE -> RecommendedNotificationBlockerHideEnable()
                Type.NOTIFICATION_BLOCKER_HISTORY_ENABLE -> RecommendedNotificationBlockerHistoryEnable()
            }
        }

        override fun newArray(size: Int) = arrayOfNulls<RecommendedAction>(size)
    }
}
