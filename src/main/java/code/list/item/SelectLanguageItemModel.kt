/*
 * Holds one language option's title, subtitle and code, with a mutable selection flag.
 */
package code.list.item

data class SelectLanguageItemModel(
    val title: String,
    val subTitle: String,
    val lngCode: String,
    var isSelected: Boolean
)
