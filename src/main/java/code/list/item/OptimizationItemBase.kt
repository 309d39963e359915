/*
 * Shared state for the optimization rows. The marker becomes the row's model, open state and
 * parent link support nesting, and the view type is derived from the class and the row kind.
 */
package code.list.item

import code.list.item._base.BaseListItem
import java.util.Objects

/**
 * Base of the rows of the optimization screens. The item type picks the row layout; together with
 * the item class it gives the adapter's view type. Expansion state and parent are kept here so
 * group rows can open and close.
 */
abstract class OptimizationItemBase<T : SelectableMarker>(marker: SelectableMarker, val type: ItemType) :
    @Suppress("UNCHECKED_CAST") BaseListItem<T, Any>(marker as T), SelectableItem {

    enum class ItemType {
        BASIC,
        SIMPLE,
        BATTERY,
        ACCELERATE,
        CLEAR,
        INFO_PANEL,
        HEADER_TOTAL_SELECTED,
        EMPTY_DUMMY
    }

    private var expanded = false
    private var parentItem: SelectableItem? = null

    /**
     * Two rows with the same class and type always get the same number, so the adapter can reuse
     * one holder kind for them.
     */
    override fun getViewType(): Int = Objects.hash(javaClass.name, type)

    /**
     * Returns null, so a row is a leaf unless a subclass overrides this.
     */
    override fun getChildren(): List<SelectableItem>? = null

    /**
     * Returns the flag that setExpanded writes; it does not check whether the row has children.
     */
    override fun isExpandable(): Boolean = expanded

    override fun setExpanded(expanded: Boolean) {
        this.expanded = expanded
    }

    override fun getParent(): SelectableItem? = parentItem

    override fun setParent(parent: SelectableItem?) {
        parentItem = parent
    }

    /**
     * Identity is checked first as a shortcut; otherwise the two models are compared with equals.
     */
    fun isSameModel(other: OptimizationItemBase<*>): Boolean = model === other.model || model == other.model
}
