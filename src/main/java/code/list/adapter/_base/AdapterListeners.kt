/*
 * Nests the callback through which an adapter hands a row's action, item and position to its
 * screen.
 */
package code.list.adapter._base

import code.list.utils.ListAction

/**
 * Screens that own a list adapter receive its row actions through ListenerAware.
 */
interface AdapterListeners {
    interface ListenerAware {
        fun onItemAction(action: ListAction, curItem: Any?, position: Int)
    }
}
