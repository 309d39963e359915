/*
 * Groups several processes into one selectable item with a combined size.
 */
package code.data

class OptimizationComposedItem(selected: Boolean, val processList: List<ProcessInfo>, hasMenu: Boolean) :
    ClearItemModel(selected, hasMenu) {
    val totalSize: Long
        get() = processList.map { it.size }.let {
            // Any -1 size makes the total -1: [5, -1] gives -1.
            if (it.contains(-1)) {
                -1
            } else {
                it.sum()
            }
        }
}
