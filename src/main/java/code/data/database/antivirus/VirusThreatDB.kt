/*
 * A Gson-serialisable scan record for one package that also serves as a displayable virus threat
 * through AppThreat. It can be built three ways: in full, from eight stored fields with isSystem
 * worked out from the installed package, or from an AppDB row as an unscanned entry with an empty
 * threat. The display name and icon stay empty until initAppName and loadPreview fill them, and
 * both return this so they can be chained.
 */
package code.data.database.antivirus

import android.content.pm.ApplicationInfo
import android.graphics.Bitmap
import antivirus.virus.cleaner.clean.vpn.booster.R
import code.data.AppThreat
import code.data.ThreatType
import code.data.database.app.AppDB
import code.utils.AppState
import code.utils.FileSizeHelper as Res
import code.utils.tools.AppInfoCache
import code.utils.tools.IconLoader
import code.utils.tools.Tools
import com.bumptech.glide.signature.ObjectKey
import com.google.gson.annotations.SerializedName

data class VirusThreatDB(
    @SerializedName("id")
    var id: Long = 0,

    @SerializedName("md5")
    var md5: String,

    @SerializedName("package_name")
    override var packageName: String,

    @SerializedName("version")
    var version: Long,

    @SerializedName("status")
    val status: Int,

    @SerializedName("threat")
    var threat: String,

    @SerializedName("last_date_scan")
    var lastDateScan: Long,

    @SerializedName("sync")
    var sync: Int,

    override var isSystem: Boolean,

    var isIgnored: Boolean?
) : AppThreat(ThreatType.VIRUS, packageName, isSystem) {
    /**
     * The delegation passes isSystem false and isIgnored null, and the body then replaces
     * isSystem; if getAppInfo returns null, isSystem stays false.
     */
    constructor(
        id: Long,
        md5: String,
        packageName: String,
        version: Long,
        status: Int,
        threat: String,
        lastDateScan: Long,
        sync: Int
    ) : this(
        id,
        md5,
        packageName,
        version,
        status,
        threat,
        lastDateScan,
        sync,
        false,
        null
    ) {
        // The system flag is resolved from the installed package after construction
        val info: ApplicationInfo? = Tools.Static.getAppInfo(AppState.AppProvider.app, packageName, true)
        isSystem = if (info != null) com.google.firebase.b.q(info, true) else false
    }

    /**
     * Because md5, package and threat name all go into the key, a new APK hash or a new threat
     * name produces a different cache key for the same package.
     */
    override val objectKey: ObjectKey
        get() = ObjectKey("$md5:$packageName:$threat")

    /**
     * Rows built from AppDB start at STATUS_NO_SCAN with an empty threat, scan time 0 and sync 0,
     * so isSafe is true until a scan marks them NOT_SAFE.
     */
    constructor(appDB: AppDB) : this(
        md5 = appDB.md5,
        packageName = appDB.packageName,
        version = appDB.versionCode,
        status = AntivirusAppStatus.STATUS_NO_SCAN.value,
        threat = "",
        lastDateScan = 0,
        sync = 0,
        isSystem = Tools.Static.getAppInfo(AppState.AppProvider.app, appDB.packageName, true)
            ?.let { com.google.firebase.b.q(it, true) } ?: false,
        isIgnored = null
    )

    override val packagesName get() = packageName

    override val title: String
        get() = appName

    /**
     * The formatted threat suffix is added only when threat has non-whitespace text, so "" or "  "
     * gives the bare malware string.
     */
    override val subTitle: String get() {
        val main = Res.getString(R.string.malware)
        return if (threat.isNotBlank()) {
            main + Res.getStringFormatted(R.string.wrapper_malware, threat)
        } else {
            main
        }
    }

    override val icon: Bitmap
        get() = preview ?: IconLoader.getDefaultIcon()

    /**
     * Only STATUS_NOT_SAFE counts as unsafe, and isIgnored true overrides even that; isIgnored
     * null or false leaves a NOT_SAFE record unsafe.
     */
    override val isSafe get() = status != AntivirusAppStatus.STATUS_NOT_SAFE.value || isIgnored == true

    /**
     * The ignore record gets id 0 and the current time, keyed by this threat type and package.
     */
    override fun toIgnoreDB() =
        IgnoredThreatsDB(0, type.value, packageName, System.currentTimeMillis())

    /**
     * The cache is queried only while appName is empty, so a name that is already set is never
     * overwritten.
     */
    fun initAppName(): VirusThreatDB {
        if (appName.isEmpty()) {
            appName = AppInfoCache.getAppName(packageName, null)
        }
        return this
    }

    fun loadPreview(): VirusThreatDB {
        if (preview == null) {
            preview = AppInfoCache.getAppIcon(packageName)
        }
        return this
    }
}
