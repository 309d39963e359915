/*
 * Helpers shared by the more-clean finders. They turn a File or a file index row into a
 * ProcessInfo with a single path, walk folders for files, and wrap items in a TrashType sized by
 * their sum.
 */
package code.jobs.tasks.cleaner.find

import code.data.ProcessInfo
import code.data.TrashType
import code.data.database.file.FileDB
import java.io.File

/** A found file as a clean-up item. */
internal fun File.toTrashItem(): ProcessInfo =
    ProcessInfo(name = name, appName = name, size = length(), timeStart = lastModified(), pathList = arrayListOf(absolutePath))

internal fun FileDB.toTrashItem(): ProcessInfo =
    ProcessInfo(name = name, appName = name, size = size, timeStart = dateChanged, pathList = arrayListOf("$path/$name"))

/** The files under [roots], largest first; [onProgress] gets 0..1 as the roots are walked. */
internal fun findFiles(roots: List<String>, onProgress: (Float) -> Unit, accept: (File) -> Boolean = { true }): List<ProcessInfo> {
    // Keyed by absolute path, so a file reached from two overlapping roots is listed once.
    val found = LinkedHashMap<String, ProcessInfo>()
    roots.forEachIndexed { index, root ->
        File(root).walkTopDown().filter { it.isFile && it.length() > 0 && accept(it) }.forEach {
            found.getOrPut(it.absolutePath) { it.toTrashItem() }
        }
        // Progress moves once per finished root, for example 0.5 and then 1 for two roots. A
        // missing root adds nothing but still advances progress.
        onProgress((index + 1).toFloat() / roots.size)
    }
    return found.values.sortedByDescending { it.size }
}

internal fun trashOf(type: TrashType.Type, name: String, items: List<ProcessInfo>): TrashType =
    TrashType(type = type, name = name, size = items.sumOf { it.size }, processList = items)
