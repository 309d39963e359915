/*
 * Models a selectable group of processes of one trash type, tracking selected children and bytes;
 * createMainInfo condenses it into one ProcessInfo, preferring the group's own fields over the
 * first process.
 */
package code.data

import android.graphics.Bitmap

data class OptimizationGroupItem(val trashType: TrashType.Type,
                                 val name: String?,
                                 val appPackage: String?,
                                 val preview: Bitmap?,
                                 val processList: List<ProcessInfo>,
                                 override var selected: Boolean,
                                 val childrenTotal: Int,
                                 var childrenSelected: Int,
                                 var sizeSelected: Long = 0L) : ISelectableOptimizationItemModel {

    fun createMainInfo(): ProcessInfo {
        val child = processList.firstOrNull()
        val pathList = arrayListOf<String>()
        // Keeps at most one path, the first one of the first process.
        child?.pathList?.firstOrNull()?.also { path -> pathList.add(path) }
        // A null package becomes an empty string; it is not taken from the child.
        return ProcessInfo(
                name = name ?: child?.getDisplayName() ?: "",
                preview = preview ?: child?.preview,
                appPackage = appPackage ?: "",
                pathList = pathList
        )
    }

    // Summed from the process sizes on first read while still zero, then cached
    var totalSize = 0L
        get() {
            // Zero also means not yet computed, so a sum of zero is recomputed on every read.
            if (field == 0L) {
                field = processList.sumOf { it.size }
            }
            return field
        }
}
