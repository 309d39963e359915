/*
 * Carries the old list, new list and diff-callback factory to the adapter's update actor.
 */
package code.list.adapter._base

import androidx.recyclerview.widget.DiffUtil

class UpdateDataSetMsg<T>(
    val oldItems: List<T>,
    val newItems: List<T>,
    val calculator: (List<T>, List<T>) -> DiffUtil.Callback
) : AdapterMarker()
