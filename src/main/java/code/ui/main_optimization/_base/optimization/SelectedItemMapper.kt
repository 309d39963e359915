/*
 * Reads a clear-item model's selected value as an untyped result.
 */
package code.ui.main_optimization._base.optimization

import code.data.IClearItemModel

object SelectedItemMapper : (IClearItemModel) -> Any? {

    override fun invoke(receiver: IClearItemModel): Any? {
        return receiver.selected
    }
}
