/*
 * Shows a status's state as the presenter's clear-cache result, with the size only when the value
 * is a ClearCacheActionValue and null otherwise.
 */
package code.ui.main_optimization._self

import code.data.ClearCacheActionValue
import code.data.OptimizationActionStatus

class ClearCacheResultAction(
    private val presenter: OptimizationPresenter, private val status: OptimizationActionStatus
) : () -> Unit {
    override fun invoke() {
        presenter.showClearCacheResult(
            status.state, (status.value as? ClearCacheActionValue)?.size
        )
    }
}
