/*
 * Turns a checkbox toggle into a selection-change action sent through the owning item view.
 */
package code.list.view.optimization

import android.widget.CompoundButton
import code.data.ISelectableOptimizationItemModel
import code.list.utils.ListAction

class ItemCheckedChangeListener(private val data: ISelectableOptimizationItemModel, private val owner: OptimizationItemView2) :
    CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(v: CompoundButton, isChecked: Boolean) {
        // Toggles that only mirror the model's current selection, such as binding it, are ignored.
        if (data.selected != isChecked)
            owner.notifyListener(ListAction.ACTION_ITEM_SELECTION_CHANGE, data)
    }
}
