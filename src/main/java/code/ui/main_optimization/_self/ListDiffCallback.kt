/*
 * Handles a new value by kind. Kind 0 posts a clear-cache status change to the presenter's view.
 * Any other kind keeps the owner's list of shown items in step with a visibility state, inserting
 * or removing the item and reporting the affected position.
 */
package code.ui.main_optimization._self

import code.data.OptimizationActionStatus
import com.yandex.div.core.view2.divs.x1
import com.yandex.div2.c4

/**
 * @param kind 0 = смена статуса очистки кеша; 1 = смена видимости элемента списка
 * @param target kind=0 → OptimizationPresenter; kind=1 → x1
 * @param source kind=0 → ClearCacheLogCallback; kind=1 → элемент списка
 */
class ListDiffCallback(
    private val target: Any,
    private val kind: Int,
    private val source: Any
) : (Any) -> Unit {
    override fun invoke(value: Any) {
        when (kind) {
            0 -> {
                val state = value as OptimizationActionStatus
                val presenter = target as OptimizationPresenter
                val action = StatusChangedDeferredAction(source as ClearCacheLogCallback, state, presenter)
                OptimizationPresenter.runOnView(presenter, action)
            }
            else -> {
                val visibilityState = value as c4
                val owner = target as x1
                val visibility = owner.m_2
                val item = source as IndexedValue<*>
                // An item with no stored visibility counts as hidden, so its first non-GONE state
                // inserts it.
                val wasVisible = visibility[item.value] as Boolean? ?: false
                val isVisible = visibilityState != c4.GONE
                val elementData = owner.k
                if (!wasVisible && isVisible) {
                    // Insertion keeps the list ordered by original index: with shown indices [0,
                    // 3], an item of index 2 goes to position 1, and one of index 5 goes at the
                    // end.
                    val index = elementData.indexOfFirst { (it as IndexedValue<*>).index > item.index }
                    val position = if (index == -1) elementData.size else index
                    elementData.add(position, item)
                    owner.b(position)
                } else if (wasVisible && !isVisible) {
                    val index = elementData.indexOf(item)
                    elementData.removeAt(index)
                    owner.h(index)
                }
                // The visibility is stored even when it did not change, so a repeated equal state
                // changes nothing.
                visibility[item.value] = isVisible
            }
        }
    }
}
