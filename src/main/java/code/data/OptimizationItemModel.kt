/*
 * Sealed base for list items that carry a mutable selected flag.
 */
package code.data

import code.list.item.ListItem

sealed class OptimizationItemModel(var selected: Boolean) : ListItem
