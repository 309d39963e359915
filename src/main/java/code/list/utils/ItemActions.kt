/*
 * Nests the listener through which a row reports its action, item and adapter position to a
 * presenter.
 */
package code.list.utils

/**
 * Presenters of list screens implement OnItemActionListener to receive the actions of their rows.
 */
interface ItemActions {
    interface OnItemActionListener {
        fun onItemAction(action: ListAction, item: Any?, position: Int)
    }
}
