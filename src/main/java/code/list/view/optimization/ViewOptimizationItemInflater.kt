/*
 * Holds a function that inflates the optimization item binding from the given inflater and root.
 */
package code.list.view.optimization

import android.view.LayoutInflater
import android.view.ViewGroup
import code.databinding.OptimizationItemBinding

object ViewOptimizationItemInflater {
    val INFLATER: (layoutInflater: LayoutInflater, root: ViewGroup) -> OptimizationItemBinding =
        { layoutInflater, root -> OptimizationItemBinding.inflate(layoutInflater, root) }
}
