package code.list.view.optimization

import android.view.LayoutInflater
import android.view.ViewGroup
import code.databinding.ViewOptimizationItemBinding

object ViewOptimizationItemInflater {
    /**
     * Same (inflater, root) shape as ViewThreatIgnoredItemInflater.INFLATER.
     */
    val INFLATER: (layoutInflater: LayoutInflater, root: ViewGroup) -> ViewOptimizationItemBinding =
        { layoutInflater, root -> ViewOptimizationItemBinding.inflate(layoutInflater, root) }
}
