/*
 * Sealed, so its implementations must live in the same package and module.
 */
package code.data

/**
 * A selectable optimization item that also reports whether it shows a menu.
 */
sealed interface IClearItemModel : ISelectableOptimizationItemModel {
    val hasMenu: Boolean
}
