package code.data.database.antivirus

import android.graphics.Bitmap

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

import antivirus.virus.cleaner.clean.vpn.booster.R

import code.data.SectionConfidentialityThreat
import code.data.ThreatType
import code.data.database.DataBaseHelper
import code.utils.FileSizeHelper as ResourcesHelper
import code.utils.interfaces.TaggedMarker
import code.utils.tools.AppInfoCache
import code.utils.tools.IconLoader
import code.utils.tools.Tools

import com.bumptech.glide.signature.ObjectKey
import com.google.gson.annotations.SerializedName

@Entity(tableName = DataBaseHelper.Table.RTP)
data class RtpDB(
    @PrimaryKey(autoGenerate = true)
    @SerializedName("id") var id: Long = 0,
    @SerializedName("type") var type: Int,
    @SerializedName("date") var date: Long,
    @SerializedName("threat") var threat: String,
    @SerializedName("object_id") var objectId: String,
    @SerializedName("title") var title: String,
    @SerializedName("app_version") var appVersion: Long,
    @Ignore
    var appName: String = "",
    @Ignore
    var preview: Bitmap? = null,
): TaggedMarker {

    /**
     * Passes an empty title to the primary constructor, so rows built this way have no title until
     * one is assigned.
     */
    @Ignore
    constructor(id: Long, type: Int, date: Long, threat: String, objectId: String, appVersion: Long = 0)
            : this(id, type, date, threat, objectId, "", appVersion)

    private val isVirusType
        get() = rtpType == RtpDBType.VIRUS

    /**
     * Glide cache key built from date and objectId, for example "100:pkg", so a changed date or
     * object gives a new key.
     */
    val objectKey: ObjectKey
        get() = ObjectKey("$date:$objectId")

    /**
     * Null when the stored type matches no RtpDBType value.
     */
    val rtpType: RtpDBType?
        get() = RtpDBType.entries.find { it.value == type }

    /**
     * Looks the name up only while it is still empty, so repeated calls reuse the cached value.
     */
    fun initAppName(): RtpDB {
        if (appName.isEmpty()) {
            appName = AppInfoCache.getAppName(objectId, null)
        }
        return this
    }

    fun loadPreview(): RtpDB {
        if (preview == null){
            preview = AppInfoCache.getAppIcon(objectId)
        }
        return this
    }

    // Parses a list of threat type ids separated by ", " into the matching threat types
    private fun parseListConfidentiality(zipped: String): List<ThreatType> {
        // An empty threat yields no types without reaching the parser.
        if (zipped.isEmpty()) {
            return emptyList()
        }
        try {
            //58, 12457, 12445
            return zipped.split(", ").map { it.toInt() }.let { ids ->
                SectionConfidentialityThreat.allTypes.filter { ids.contains(it.value) }
            }
        } catch (e: Throwable) {
            // A single non-numeric id fails the whole list, so the row reports no types.
            Tools.logE(getTAG(), "!!ERROR getListConfidentiality($zipped)", e)
        }
        return emptyList()
    }

    /**
     * Non-confidentiality rows give null. With excluded set it returns the complement: if allTypes
     * holds ids 58, 12445 and 12457 and threat is "58, 12445", only the 12457 type is returned.
     */
    fun getConfidentiality(excluded: Boolean) : List<ThreatType>?{
        try {
            return when (rtpType) {
                RtpDBType.CONFIDENTIALITY -> {
                    parseListConfidentiality(threat).let { confidentialityList ->
                        if (excluded) {
                            SectionConfidentialityThreat.allTypes.toMutableList()
                                .apply { removeAll(confidentialityList) }
                        } else {
                            confidentialityList
                        }
                    }
                }
                else -> null
            }
        } catch (e: Throwable) {
            Tools.logE(getTAG(), "!!ERROR getConfidentiality($excluded): $threat", e)
        }
        return null
    }

    fun getVirusThreat(): String {
        // An empty threat counts as safe, so even a virus row returns an empty string.
        if (!isSafe && isVirusType) {
            return buildString {
                append(ResourcesHelper.getString2(R.string.malware))
                // A threat of only spaces gets the plain malware label without the wrapper.
                if (threat.isNotBlank()) {
                    append(ResourcesHelper.getStringFormatted(R.string.wrapper_malware, threat))
                }
            }
        }
        return ""
    }

    val isSafe
        get() = threat.isEmpty()

    /**
     * Falls back to the default icon when loadPreview has not run or found no icon.
     */
    fun getIcon(): Bitmap =
        preview ?: IconLoader.getDefaultIcon()

}
