/*
 * Tests whether a value is a clear-item model; null gives false.
 */
package code.ui.main_optimization._base.optimization

import code.data.IClearItemModel

object IsClearItemPredicate : (Any?) -> Boolean {

    override fun invoke(receiver: Any?): Boolean {
        return receiver is IClearItemModel
    }
}
