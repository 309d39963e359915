package code.list.view.optimization

import android.view.LayoutInflater
import android.view.ViewGroup
import code.databinding.ViewOptimizationItemBinding

class OptimizationItemInflater : (LayoutInflater, ViewGroup) -> ViewOptimizationItemBinding {

    override fun invoke(inflater: LayoutInflater, group: ViewGroup): ViewOptimizationItemBinding {
        // Unlike the header inflaters, this uses the generated inflate instead of checking each
        // view by hand.
        return ViewOptimizationItemBinding.inflate(inflater, group)
    }

    companion object {
        val instance = OptimizationItemInflater()
    }
}
