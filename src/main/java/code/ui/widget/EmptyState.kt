/*
 * Three display states; EmptyDataView shows itself only for LOADING or EMPTY.
 */
package code.ui.widget

/**
 * What an [EmptyDataView] shows: the loading indicator, the empty-list message, or nothing once
 * the list has items.
 */
enum class EmptyState {
    LOADING,
    EMPTY,
    ALL_READY
}
