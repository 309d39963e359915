package code.data

/**
 * A selectable optimization item that also reports whether it shows a menu.
 */
interface IClearItemModel : ISelectableOptimizationItemModel {
    val hasMenu: Boolean
}
