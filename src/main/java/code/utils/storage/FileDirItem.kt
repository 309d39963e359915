/*
 * Describes a file or folder entry that can measure its size on disk and sorts folders before
 * files. Folders are ordered by name and files by extension, both compared in lower case under the
 * root locale.
 */
package code.utils.storage

import code.AntivirusCleanerApp
import code.utils.storage.extensions.getDocumentFile
import code.utils.storage.extensions.getDocumentSize
import code.utils.storage.extensions.getFolderSize
import java.io.File
import java.util.Locale

data class FileDirItem(val path: String, val name: String, var isDirectory: Boolean = false, val children: Int = 0, var size: Long = 0L, val mediaStoreId: Long = 0L) : Comparable<FileDirItem> {
    // OTG paths are measured through the document tree, others through the file system
    suspend fun getProperSize(app: AntivirusCleanerApp, countHiddenItems: Boolean): Long =
        when {
            // A document that cannot be resolved counts as size 0 instead of failing.
            path.startsWith("otg:/") -> getDocumentFile(app, path)?.getDocumentSize(countHiddenItems) ?: 0L
            else -> File(path).let {
                // Folders are summed by getFolderSize with the same countHiddenItems flag. Plain
                // files use length(), which returns 0 for a missing file.
                if (it.isDirectory) it.getFolderSize(countHiddenItems) else it.length()
            }
        }

    override fun compareTo(other: FileDirItem): Int {
        if (isDirectory && !other.isDirectory) {
            return -1
        } else if (!isDirectory && other.isDirectory) {
            return 1
        }

        // For files this is the text after the last dot, or empty without one. So "a.TXT" and
        // "b.txt" compare equal, and files without an extension sort first.
        val thisName = if (isDirectory) name else path.substringAfterLast('.', "")
        val thatName = if (other.isDirectory) other.name else other.path.substringAfterLast('.', "")
        return thisName.lowercase(Locale.ROOT).compareTo(thatName.lowercase(Locale.ROOT))
    }
}
