package code.ui.main_optimization._base.optimization

import androidx.navigation.z

/**
 * Forwards every navigation destination change to the fragment's onNavigate, unchanged.
 */
class VpnNavigationCallback(private val fragment: BaseOptimizationFragment<*, *>) : (z) -> Unit {

    override fun invoke(destination: z) {
        fragment.onNavigate(destination)
    }
}
