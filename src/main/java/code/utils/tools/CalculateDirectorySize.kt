package code.utils.tools

import kotlinx.coroutines.yield
import java.io.File

/**
 * Calculate folder size
 */
internal suspend fun calculateDirectorySize(dir: File): Long {
    var size = 0L
    try {
        // listFiles() returns null for a non-directory or an I/O error, which counts as size 0.
        val files = dir.listFiles() ?: return size
        var count = 0
        files.forEach {
            size += if (it.isFile) it.length() else FileTools.calculateDirectorySize(it)
            // Give other coroutines a chance to run every few entries
            if (++count % 5 == 0) yield()
        }
    } catch (e: Throwable) {
        // On any failure the total summed so far is returned, not 0.
        Tools.logException("FileTools", "calculateFolderSize()", e)
    }
    return size
}
