/*
 * Yields the model's process info only when the model is an optimization item; otherwise it yields
 * nothing.
 */
package code.ui.main_optimization._base.optimization

import code.data.IClearItemModel
import code.data.OptimizationItem
import code.data.ProcessInfo

suspend fun SequenceScope<ProcessInfo>.collectSelected(
    model: IClearItemModel
) {
    if (model is OptimizationItem) {
        yield(model.processInfo)
    }
}
