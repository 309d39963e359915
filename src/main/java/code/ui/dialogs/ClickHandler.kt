/*
 * Dispatches a view click to the TaggedMarker it was built with, using the constructor id to pick
 * which concrete type the marker is cast to and what it is asked to do.
 */
package code.ui.dialogs

import android.view.View
import code.data.FileMenuAction
import code.ui.widget.file_manager.SelectedFileItemActionMenuView
import code.utils.interfaces.TaggedMarker

// Shared click listener: kind 0 closes the dialog, any other kind shares the selected file
class ClickHandler(private val target: TaggedMarker, id: Int) :
    View.OnClickListener {

    private val kind = id

    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                val h = target as SmartPanelTurnedOnDialog
                h.dismiss()
                return
            }
            else -> {
                // If onActionClick is null, the click does nothing.
                val h = target as SelectedFileItemActionMenuView
                h.onActionClick?.invoke(FileMenuAction.SHARE)
                return
            }
        }
    }
}
