/*
 * Wraps collectSelected in a lazy sequence, which gives one process info for an optimization item
 * and none otherwise.
 */
package code.ui.main_optimization._base.optimization

import code.data.IClearItemModel
import code.data.ProcessInfo

object SelectedSequenceBuilder : (IClearItemModel) -> Sequence<ProcessInfo> {

    override fun invoke(model: IClearItemModel): Sequence<ProcessInfo> {
        return sequence { collectSelected(model) }
    }
}
