/*
 * A stateless function object that inflates ViewSortByBinding into the given parent, passed to
 * inflateLayout by SortByView.
 */
package code.ui.widget.sort

import android.view.LayoutInflater
import android.view.ViewGroup
import code.databinding.ViewSortByBinding

object SortByViewInflater : (LayoutInflater, ViewGroup) -> ViewSortByBinding {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup): ViewSortByBinding {
        return ViewSortByBinding.inflate(inflater, parent)
    }
}
