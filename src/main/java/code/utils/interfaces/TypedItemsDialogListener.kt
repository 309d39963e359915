/*
 * Shows options-menu dialogs keyed by DialogType and lets implementers decide via isHandled
 * whether an item id was handled. The default showItemsDialog passes through Helper to
 * OptionsMenuDialog.FACTORY. onItemsConfirmed does nothing unless overridden.
 */
package code.utils.interfaces

import code.data.OptionsMenuItem
import code.ui.dialogs.OptionsMenuDialog

interface TypedItemsDialogListener : TypedDialogOwner {

    fun isHandled(type: DialogType, id: Int, data: Any?): Boolean
    /**
     * The interface takes items, tag and data in a different order than Helper, which expects
     * data, tag and then items.
     */
    fun showItemsDialog(type: DialogType, itemsList: List<OptionsMenuItem>, tag: String, data: Any?) =
        Helper.showItemsDialog(this, type, data, tag, itemsList)
    fun onItemsConfirmed(tag: String, selected: List<Any?>, data: Any?) {}

    companion object Helper {
        fun showItemsDialog(handler: TypedItemsDialogListener, type: DialogType, data: Any?, tag: String?, itemsList: List<OptionsMenuItem>) {
            OptionsMenuDialog.FACTORY.showItemsDialog(handler, type, data, tag, itemsList)
        }

    }

}
