package code.list.item

/**
 * Marker for models shown as rows of an optimization list.
 */
interface ListItem
