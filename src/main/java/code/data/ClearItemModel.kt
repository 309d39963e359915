/*
 * Sealed optimisation list item that also records whether it shows a menu.
 */
package code.data

sealed class ClearItemModel(selected: Boolean, val hasMenu: Boolean) : OptimizationItemModel(selected)
