/*
 * Clears the fragment's pending request callback so it no longer points at this action. Then it
 * posts a kind-2 CallbackRunnable with the wrapped action to the carousel.
 */
package code.ui.main_optimization._self

import code.jobs.services.CallbackRunnable

class FragmentRemoveAction(
    private val fragment: OptimizationFragment, private val action: androidx.datastore.preferences.b
) : () -> Unit {
    override fun invoke() {
        fragment.pendingRequestCallback = null
        fragment.carousel.post(
            CallbackRunnable(fragment, 2, action)
        )
    }
}
