/*
 * Describes a stored file or folder entry with ids, a parent link, size, timestamps and
 * permissions, and converts it to FileItem. The default full name joins path and name with a
 * slash, so "/docs" and "a.txt" give "/docs/a.txt".
 */
package code.data.database.file

import code.data.FileItem

/**
 * Shared accessors for stored file and folder entries. isFile has no setter here, so its value
 * cannot be changed through this interface.
 */
interface BaseFile {
    var id: Long

    var name: String

    var parentId: Long

    fun isFile(): Boolean

    var size: Long

    var dateAdded: Long

    var dateChanged: Long

    var permissions: Int

    var path: String

    var dateSync: Long

    fun toFileItem(): FileItem

    /**
     * Static holder for the body of getFullName. It takes the instance explicitly, so implementers
     * can delegate to it.
     */
    fun getFullName(): String = "$path/$name"
}
