/*
 * Sends a click on a file row to the row's current listener. The selectable flag, fixed when the
 * row was bound, turns it into a selection toggle; otherwise it is a plain item click. Nothing is
 * sent while the listener is null.
 */
package code.list.view.files

import android.view.View
import code.list.item.ListItemBuilder
import code.list.utils.ListAction

class FileItemClickListener(
        val selectable: Boolean,
        val fileItemView: FileItemView,
        val item: ListItemBuilder
) : View.OnClickListener {

    override fun onClick(v: View?) {
        fileItemView.listener?.onItemAction(
                if (selectable) ListAction.ACTION_ITEM_SELECTION_CHANGE else ListAction.ACTION_CLICK_ITEM,
                item
        )
    }

}
