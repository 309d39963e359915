/*
 * Handles long presses on a file row: in selection state they are not consumed, otherwise the
 * row's listener gets a long-click action.
 */
package code.list.view.files

import android.view.View
import code.list.item.ListItemBuilder
import code.list.utils.ListAction

class FileItemLongClickListener(
        val selectable: Boolean,
        val fileItemView: FileItemView,
        val item: ListItemBuilder
) : View.OnLongClickListener {

    override fun onLongClick(v: View?): Boolean {
        // Returning false leaves the press unconsumed. True is returned even when no listener is
        // set.
        if (selectable) return false
        fileItemView.listener?.onItemAction(ListAction.ACTION_LONG_CLICK_ITEM, item)
        return true
    }

}
