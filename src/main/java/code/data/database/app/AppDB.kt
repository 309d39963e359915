package code.data.database.app

import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import code.data.FileItem
import code.data.ProcessInfo
import code.utils.AppState
import code.utils.tools.FileTools
import code.utils.tools.Tools
import com.google.gson.annotations.SerializedName
import java.io.File

@Entity(
    tableName = "apps"
)
/**
 * Numeric fields use -1 for unknown; dateAdded and dateDeleted use 0, and a non-zero dateDeleted
 * marks the app as deleted.
 */
data class AppDB (
    @PrimaryKey(autoGenerate = true)
    @SerializedName("id")
    @ColumnInfo(name = "id")
    var id: Long = 0,
    @SerializedName("package_name")
    @ColumnInfo(name = "package_name")
    var packageName: String = "",
    @SerializedName("name")
    @ColumnInfo(name = "name")
    var name: String = "",
    @SerializedName("apk_path")
    @ColumnInfo(name = "apk_path")
    var apkPath: String = "",
    // md5 apk checksum value
    @SerializedName("md5")
    @ColumnInfo(name = "md5")
    var md5: String = "",
    // version name of the app
    @SerializedName("version_name")
    @ColumnInfo(name = "version_name")
    var versionName: String = "",
    // version code of the app
    @SerializedName("version_code")
    @ColumnInfo(name = "version_code")
    var versionCode: Long = -1L,
    // 1 - system; 0 - installed; -1 - not defined
    @SerializedName("system")
    @ColumnInfo(name = "system")
    var system: Int = -1,
    // Cache size of the app
    @SerializedName("cache_size")
    @ColumnInfo(name = "cache_size")
    var cacheSize: Long = -1L,
    // Data size of the app
    @SerializedName("data_size")
    @ColumnInfo(name = "data_size")
    var dataSize: Long = -1L,
    // Total size of the app's data including cache.
    @SerializedName("total_size")
    @ColumnInfo(name = "total_size")
    var totalSize: Long = -1L,
    // Date when app was added - [System.currentTimeMillis]
    @SerializedName("date_added")
    @ColumnInfo(name = "date_added")
    var dateAdded: Long = 0L,
    // Date when app was deleted - [System.currentTimeMillis]
    @SerializedName("date_deleted")
    @ColumnInfo(name = "date_deleted")
    var dateDeleted: Long = 0L
){

    /**
     * When the package cannot be found, apkPath becomes an empty string and the checksum is taken
     * from that path. versionCode is not changed here.
     */
    fun calculateMD5(pm: PackageManager = AppState.AppProvider.packageManager){
        val application: ApplicationInfo? = Tools.getAppInfo(pm, packageName, true)
        apkPath = application?.sourceDir ?: ""
        md5 = FileTools.getMD5(apkPath)
    }
    fun checkMD5() {
        val pm = AppState.AppProvider.packageManager

        // A missing checksum, path or apk file always forces a fresh calculation.
        if (md5.isBlank() || apkPath.isBlank() || !File(apkPath).exists()){
            calculateMD5(pm)
        } else { // md5 and apk path is not blank, check version code
            val curVersionCode = Tools.getVersionCode(-1L, packageName)
            if (curVersionCode == -1L){ // version code could not be read
                // A dash is not blank, so the next call skips straight to the version code check
                // again.
                md5 = "-"
            } else {
                // if the version changed, the md5 is recalculated
                if (versionCode != curVersionCode){
                    calculateMD5(pm)
                } // same version code, md5 stays the same
            }
        }
    }

    /**
     * Method to get updated [AppDB], if [AppDB] need to do so, otherwise return null
     * If [AppDB] ever have to be updated, it will be cloned and updated fields will be updated,
     * in other case null will be returned
     */
    fun getIfNeedToUpdate(db: AppDB?): AppDB? {
        db ?: return null
        var updated = false
        // Changes go into a copy; this instance is never modified.
        val newAppDB = this.copy()
        // Empty strings and -1 values in db mean unknown and never overwrite a known value.
        // Example: name "A" with db.name "" keeps "A". id, packageName and dateAdded are never
        // taken from db.
        if (db.name.isNotEmpty() && name != db.name){
            updated = true
            newAppDB.name = db.name
        }
        if (db.apkPath.isNotEmpty() && apkPath != db.apkPath){
            updated = true
            newAppDB.apkPath = db.apkPath
        }
        if (db.md5.isNotEmpty() && md5 != db.md5){
            updated = true
            newAppDB.md5 = db.md5
        }
        if (db.versionName.isNotEmpty() && versionName != db.versionName){
            updated = true
            newAppDB.versionName = db.versionName
        }
        if (db.versionCode != -1L && versionCode != db.versionCode){
            updated = true
            newAppDB.versionCode = db.versionCode
        }
        if (db.system != -1 && system != db.system){
            updated = true
            newAppDB.system = db.system
        }


        if (db.cacheSize != -1L && cacheSize != db.cacheSize){
            updated = true
            newAppDB.cacheSize = db.cacheSize
        }


        if (db.dataSize != -1L && dataSize != db.dataSize){
            updated = true
            newAppDB.dataSize = db.dataSize
        }

        if (db.totalSize != -1L && totalSize != db.totalSize){
            updated = true
            newAppDB.totalSize = db.totalSize
        }

        // Unlike the other fields, 0 is accepted here, so db can clear a deletion mark:
        // dateDeleted 5000 with db.dateDeleted 0 yields 0.
        if (db.dateDeleted >= 0 && dateDeleted != db.dateDeleted){
            updated = true
            newAppDB.dateDeleted = db.dateDeleted
        }

        return if (updated){
            newAppDB
        } else {
            null
        }
    }

    /**
     * first becomes dataSize and second becomes cacheSize; totalSize is left as it was.
     */
    fun calculateSizes(ctx: Context){
        FileTools.getSizesApp(ctx, packageName).apply {
            dataSize = first.toLong()
            cacheSize = second.toLong()
        }
    }
    /**
     * Any non-zero value, negative included, counts as deleted.
     */
    val isDeleted: Boolean
        get() = dateDeleted != 0L
    /**
     * -1 (not defined) counts as not system.
     */
    val isSystem: Boolean
        get() = system == 1

    fun toFileItem(): FileItem {
        return FileItem(
            type = FileItem.Type.APP,
            name = name,
            path = packageName,
            fileSize = dataSize,
            cacheSize = cacheSize
        )
    }
    fun toProcessInfo(): ProcessInfo {
        return ProcessInfo(
            name = name,
            appName = name,
            appPackage = packageName,
            size = cacheSize,
            isSystem = isSystem
        )
    }
}
