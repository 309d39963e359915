/*
 * Item click listener that ignores every action, item and position it is given.
 */
package code.ui.dialogs

import code.list.adapter._base.ListAdapterBase
import code.list.utils.ListAction

class NoOpActionListener : ListAdapterBase.ItemClickListener {
    override fun onItemClick(action: ListAction, any: Any?, position: Int) {}
}
