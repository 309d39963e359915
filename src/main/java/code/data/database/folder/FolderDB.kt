/*
 * Maps one folder row in the "folders" table, which Room stores and Gson reads or writes under the
 * same field names, onto the shared BaseFile shape. Each row points at its parent row through
 * parent_id, so deleting a folder cascades to its whole subtree. Negative or zero values in the
 * size, count and date fields mean "not known yet". needUpdate uses those values to decide whether
 * a refresh is due. updateIfNeeded merges a fresher copy into this one and reports whether
 * anything changed.
 */
package code.data.database.folder

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey

import code.data.FileItem
import code.data.database.file.BaseFile
import code.utils.tools.Tools

import com.google.gson.annotations.SerializedName

@Entity(
    tableName = "folders",
    foreignKeys = [
        ForeignKey(
            entity = FolderDB::class,
            parentColumns = ["id"],
            childColumns = ["parent_id"],
            onDelete = ForeignKey.CASCADE
        )
    ],
    indices = [Index("parent_id")]
)
data class FolderDB(
    @PrimaryKey
    @ColumnInfo(name = "id")
    @SerializedName("id")
    override var id: Long = 0,

    @ColumnInfo(name = "parent_id")
    @SerializedName("parent_id")
    override var parentId: Long = 0,

    @ColumnInfo(name = "name")
    @SerializedName("name")
    override var name: String = "",

    @ColumnInfo(name = "path")
    @SerializedName("path")
    override var path: String = "",

    @ColumnInfo(name = "size")
    @SerializedName("size")
    override var size: Long = -1,

    @ColumnInfo(name = "count_objects")
    @SerializedName("count_objects")
    var countObjects: Long = -1,

    @ColumnInfo(name = "permissions")
    @SerializedName("permissions")
    override var permissions: Int = -1,

    @ColumnInfo(name = "date_added")
    @SerializedName("date_added")
    override var dateAdded: Long = 0,

    @ColumnInfo(name = "date_changed")
    @SerializedName("date_changed")
    override var dateChanged: Long = 0,

    @ColumnInfo(name = "date_sync")
    @SerializedName("date_sync")
    override var dateSync: Long = 0
) : BaseFile {

    /**
     * Delegates to the BaseFile default, which toFileItem uses as the item's identifier.
     */
    override fun getFullName() = super.getFullName()

    override fun isFile(): Boolean = false

    /**
     * True while any field still holds its "unknown" value, or when the last sync is over an hour
     * (3,600,000 ms) old. For example, dateSync = now − 2 h gives true.
     */
    fun needUpdate(): Boolean = size < 0
            || countObjects < 0
            || dateChanged <= 0
            || dateSync <= 0
            || (dateSync < System.currentTimeMillis() - (1000 * 60 * 60))

    /**
     * Builds the UI-facing item, always typed as FOLDER, with countObjects as the child count and
     * dateChanged as the last-change time.
     */
    override fun toFileItem() = FileItem(
        getFullName(),
        FileItem.Type.FOLDER,
        name = name,
        countChildren = countObjects.toInt(),
        fileSize = size,
        dateLastChange = dateChanged
    )

    /**
     * Copies only fields that the incoming folder actually knows, skipping negative sizes and
     * counts, permissions of -1 and non-positive dates. It returns true when at least one field
     * changed, so callers know to persist. id, parentId, name, path and dateAdded are never
     * touched.
     */
    fun updateIfNeeded(folder: FolderDB): Boolean {
        var needToUpdate = false
        if (folder.size >= 0 && size != folder.size) {
            size = folder.size
            needToUpdate = true
        }
        if (folder.countObjects >= 0 && countObjects != folder.countObjects) {
            countObjects = folder.countObjects
            needToUpdate = true
        }
        if (folder.permissions != -1 && permissions != folder.permissions) {
            permissions = folder.permissions
            needToUpdate = true
        }
        if (folder.dateChanged > 0 && dateChanged != folder.dateChanged) {
            dateChanged = folder.dateChanged
            needToUpdate = true
        }
        // Sync time moves forward only by more than an hour. With a stored time of 10:00, an
        // incoming 10:30 is ignored and 11:01 is taken.
        if (folder.dateSync > 0 && folder.dateSync > dateSync + (1000 * 60 * 60) /*hour*/) {
            dateSync = folder.dateSync
            needToUpdate = true
        }
        return needToUpdate
    }

    override fun toString(): String {
        return "FolderDB(id=$id, parentId=$parentId, name=$name, " +
                "path=$path, size=$size, countObjects=$countObjects, " +
                "permissions=$permissions, dateAdded=$dateAdded, dateChanged=$dateChanged, " +
                "dateSync=$dateSync)"
    }

    /**
     * Mixes the same fields that equals compares, with path left out of both so they stay
     * consistent. Any throwable is logged and the hash falls back to 0.
     */
    override fun hashCode(): Int {
        return try {
            var result = id.toString().hashCode()
            result = 31 * result + name.hashCode()
            result = 31 * result + parentId.toString().hashCode()
            result = 31 * result + size.toString().hashCode()
            result = 31 * result + countObjects.toString().hashCode()
            result = 31 * result + permissions.hashCode()
            result = 31 * result + dateAdded.toString().hashCode()
            result = 31 * result + dateChanged.toString().hashCode()
            result = 31 * result + dateSync.toString().hashCode()
            result
        } catch (e: Throwable) {
            Tools.Static.logCrash("ImageCategory_hashCode()", "!!ERROR hashCode", e)
            0
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Requires the exact runtime class, so a subclass instance never equals a FolderDB.
        if (other == null || FolderDB::class.java != other.javaClass) return false
        other as FolderDB
        return id == other.id
                && parentId == other.parentId
                && name == other.name
                && size == other.size
                && countObjects == other.countObjects
                && permissions == other.permissions
                && dateAdded == other.dateAdded
                && dateChanged == other.dateChanged
                && dateSync == other.dateSync
    }

}
