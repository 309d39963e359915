/*
 * Groups options menu items under a title that may be null.
 */
package code.data

data class OptionsMenuItemSection(
    val title: String?,
    val itemList: List<OptionsMenuItemData>
)
