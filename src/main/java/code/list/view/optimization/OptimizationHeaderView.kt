/*
 * Binds an OptimizationHeader model to the header layout: its selection state drives the tri-state
 * checkbox and its text fills the count view. A click anywhere on the view reports a header-click
 * action with the model to the listener.
 */
package code.list.view.optimization

import android.content.Context
import android.util.AttributeSet
import code.data.HeaderTotalSelectedData
import code.data.OptimizationHeader
import code.databinding.ViewOptimizationHeaderBinding
import code.list.holder.BindingHolder
import code.list.utils.ListAction
import code.list.utils.ListenerAware
import code.list.view._base.ModelBoundView
import code.utils.extensions.setOnSingleClickListener

class OptimizationHeaderView(
    context: Context,
    attrs: AttributeSet?,
    defStyle: Int
) : ModelBoundView<OptimizationHeader, ViewOptimizationHeaderBinding>(context, attrs, defStyle), ListenerAware<OptimizationHeader>, BindingHolder {

    override var listener: ListenerAware.OnItemActionListener? = null

    override fun initContent() {
        // With no model bound nothing is updated, so the previous content and click listener stay.
        model?.let { model ->
            // checked state of the MaterialCheckBox
            val selectionState: Int = when(model.selectionState) {
                // Values 0, 1 and 2 match MaterialCheckBox's unchecked, checked and indeterminate
                // states.
                HeaderTotalSelectedData.SelectionState.UNSELECTED -> 0
                HeaderTotalSelectedData.SelectionState.SELECTED -> 1
                HeaderTotalSelectedData.SelectionState.INDETERMINATE -> 2
            }

            with(layout) {
                selectedCheckbox.setCheckedState(selectionState)
                totalCountView.text = model.text
            }
            setOnSingleClickListener {
                notifyListener(ListAction.ACTION_CLICK_HEADER_OPTIMIZATION_ITEM, model)
            }
        }
    }
}
