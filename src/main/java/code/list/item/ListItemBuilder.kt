/*
 * A mutable row model compared by value, so a change to the file, the check or the mode makes two
 * rows unequal.
 */
package code.list.item

import code.data.FileItem

/**
 * Model of a file manager row: the file, whether it is checked, and whether the list is in
 * selection mode.
 */
class ListItemBuilder {
    enum class ItemState {
        NORMAL,
        SELECTION
    }

    /**
     * Must be set before file, equals or hashCode is used; otherwise they throw
     * UninitializedPropertyAccessException.
     */
    lateinit var fileItem: FileItem

    val file: FileItem
        get() = fileItem

    var selected: Boolean = false

    var state: ItemState = ItemState.NORMAL

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ListItemBuilder) return false
        return fileItem == other.fileItem && selected == other.selected && state == other.state
    }

    override fun hashCode(): Int {
        // Uses the same three fields as equals, combined with the multiplier 31, so rows that are
        // equal get the same hash.
        var result = fileItem.hashCode()
        result = 31 * result + selected.hashCode()
        result = 31 * result + state.hashCode()
        return result
    }
}
