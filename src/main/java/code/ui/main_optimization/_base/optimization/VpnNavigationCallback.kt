/*
 * Hands each navigation destination to the fragment's onNavigate handler.
 */
package code.ui.main_optimization._base.optimization

import androidx.navigation.NavDirections

class VpnNavigationCallback(private val fragment: BaseOptimizationFragment<*, *>) : (NavDirections) -> Unit {

    override fun invoke(destination: NavDirections) {
        fragment.onNavigate(destination)
    }
}
