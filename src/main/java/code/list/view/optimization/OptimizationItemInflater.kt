/*
 * Supplies the generated OptimizationItemBinding inflation as a reusable function object; the
 * companion instance is what item views pass when inflating their layout.
 */
package code.list.view.optimization

import android.view.LayoutInflater
import android.view.ViewGroup
import code.databinding.OptimizationItemBinding

class OptimizationItemInflater : (LayoutInflater, ViewGroup) -> OptimizationItemBinding {

    override fun invoke(inflater: LayoutInflater, group: ViewGroup): OptimizationItemBinding {
        return OptimizationItemBinding.inflate(inflater, group)
    }

    companion object {
        val instance = OptimizationItemInflater()
    }
}
