/*
 * Describes one file entry as a Gson-serializable record that implements BaseFile.
 * fromDocumentFile builds it from a scanned GeneralFile, and updateIfNeeded merges a newer scan
 * into an existing record. toFileItem and toProcessInfo turn it into the app's display and
 * processing types. Identity rests on id, parentId and name alone, so equals and hashCode ignore
 * size, dates and md5.
 */
package code.data.database.file

import code.data.FileItem
import code.data.GeneralFile
import code.data.ProcessInfo
import code.utils.tools.FileTools
import code.utils.tools.Tools

import com.google.gson.annotations.SerializedName

import java.io.File

data class FileDB(
    @SerializedName("id") override var id: Long = 0,
    @SerializedName("parent_id") override var parentId: Long = 0,
    @SerializedName("name") override var name: String = "",
    @SerializedName("path") override var path: String = "",
    @SerializedName("md5") var md5: String = "",
    @SerializedName("type") var type: FileItem.Type = FileItem.Type.NONE,
    @SerializedName("size") override var size: Long = 0,
    @SerializedName("permissions") override var permissions: Int = -1,
    @SerializedName("date_added") override var dateAdded: Long = 0,
    @SerializedName("date_changed") override var dateChanged: Long = 0,
    @SerializedName("date_sync") override var dateSync: Long = 0
) : BaseFile {
    companion object {
        /**
         * id stays 0 and md5 stays empty, and the sync time is used for both dateAdded and
         * dateSync. path holds the parent directory, not the full name.
         */
        fun fromDocumentFile(file: GeneralFile, parent_id: Long, sync_date: Long = System.currentTimeMillis()) = FileDB(
            parentId = parent_id,
            name = file.name,
            path = file.parent,
            type = FileTools.getFileType(file),
            size = file.length,
            permissions = FileTools.getTypePermissionFile(file),
            dateAdded = sync_date,
            dateChanged = file.lastModified,
            dateSync = sync_date
        )
    }

    /**
     * Copies fields from a fresher record and returns whether any field changed. In the incoming
     * record, a blank md5, a negative size, permissions of -1 and zero dates count as unknown and
     * are skipped.
     */
    fun updateIfNeeded(file: FileDB): Boolean {
        var needs = false
        if (!file.md5.isBlank() && this.md5 != file.md5) {
            this.md5 = file.md5
            needs = true
        }
        if (file.size >= 0 && this.size != file.size) {
            this.size = file.size
            needs = true
        }
        if (file.permissions != -1 && this.permissions != file.permissions) {
            this.permissions = file.permissions
            needs = true
        }
        // dateAdded is only filled while this record has none (0), so the first known add time is
        // kept.
        if (this.dateAdded == 0L && this.dateAdded != file.dateAdded) {
            this.dateAdded = file.dateAdded
            needs = true
        }
        // A new modification time clears md5 even if a hash was copied above, since the stored
        // hash may not match the changed content. calculateMD5 has to run again.
        if (file.dateChanged > 0 && this.dateChanged != file.dateChanged) {
            this.dateChanged = file.dateChanged
            this.md5 = ""
            needs = true
        }
        // dateSync only moves when the new value is more than an hour later. With this.dateSync =
        // 1,000,000, the value 4,600,000 is ignored and 4,600,001 is taken.
        if (file.dateSync > 0 && file.dateSync > this.dateSync + 60 * 60 * 1000) {
            this.dateSync = file.dateSync
            needs = true
        }
        return needs
    }

    /**
     * Only id, parentId and name are compared, so records differing in size or md5 are equal.
     * hashCode must use the same fields.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false

        other as FileDB

        if (id != other.id) return false
        if (parentId != other.parentId) return false
        if (name != other.name) return false

        return true
    }

    /**
     * The file name serves as both name and appName, and the single path joins the directory and
     * the name.
     */
    fun toProcessInfo(): ProcessInfo {
        return ProcessInfo(
            name = name,
            appName = name,
            size = size,
            pathList = arrayListOf("$path/$name")
        )
    }

    override fun toString(): String {
        return "FileDB(id=$id, parentId=$parentId, name=$name, path=$path, md5=$md5, type=$type, size=$size, permissions=$permissions, dateAdded=$dateAdded, dateChanged=$dateChanged, dateSync=$dateSync)"
    }

    /**
     * Hashes the file at getFullName, stores the result in md5 and returns it.
     */
    fun calculateMD5(): String = FileTools.getMD5(File(getFullName())).apply { md5 = this }

    override fun getFullName(): String = super.getFullName()

    /**
     * Hashes the same three fields as equals, using the Long ids in string form. On any throwable
     * it logs the error and returns 0.
     */
    override fun hashCode(): Int {
        var result: Int
        try {
            result = id.toString().hashCode()
            result = 31 * result + parentId.toString().hashCode()
            result = 31 * result + name.hashCode()
        } catch (t: Throwable) {
            Tools.Static.logE("ImageCategory_hashCode()", "!!ERROR hashCode", t)
            result = 0
        }
        return result
    }

    override fun isFile(): Boolean = true

    /**
     * For APP entries the package name is read from the APK at the full path, or is empty if none
     * is found. Other types get an empty package.
     */
    override fun toFileItem(): FileItem {
        val fullName = getFullName()
        return FileItem(
            path = fullName,
            type = type,
            name = this.name,
            appPackage = if (type == FileItem.Type.APP) FileTools.getPackageInfoForApkByPath(path = fullName)?.packageName ?: "" else "",
            fileSize = size,
            dateLastChange = dateChanged
        )
    }
}
