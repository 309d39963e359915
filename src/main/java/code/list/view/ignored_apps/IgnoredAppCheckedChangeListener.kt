/*
 * Reports checkbox changes of a selectable row as a selection-change action through the owning
 * view's notifyListener. mode chooses the types: 0 expects an IgnoredAppsListItemModel and
 * IgnoredAppView, and any other value expects an ISelectableOptimizationItemModel and
 * OptimizationBatteryItemView.
 */
package code.list.view.ignored_apps

import android.widget.CompoundButton
import code.data.ISelectableOptimizationItemModel
import code.list.item.IgnoredAppsListItemModel
import code.list.utils.ListAction
import code.list.view._base.ModelBoundView
import code.list.view.optimization.OptimizationBatteryItemView

class IgnoredAppCheckedChangeListener(
        val data: Any, val owner: ModelBoundView<*, *>, val mode: Int
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        when(mode) {
            0 -> {
                val data = data as IgnoredAppsListItemModel
                val owner = owner as IgnoredAppView
                // Only a state that differs from the model is reported, in both branches. So
                // setting the box to the value the model already holds sends nothing.
                if (data.selected != isChecked) {
                    owner.notifyListener(ListAction.ACTION_ITEM_SELECTION_CHANGE, data)
                }
            }
            else -> {
                val data = data as ISelectableOptimizationItemModel
                val owner = owner as OptimizationBatteryItemView
                if (data.selected != isChecked) {
                    owner.notifyListener(ListAction.ACTION_ITEM_SELECTION_CHANGE, data)
                }
            }
        }


    }
}
