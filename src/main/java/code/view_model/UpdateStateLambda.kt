/*
 * Stateless callback that asks each scan result it receives to update its state.
 */
package code.view_model

import code.data.AntivirusScanResult

internal object UpdateStateLambda : (AntivirusScanResult) -> Unit {
    override fun invoke(result: AntivirusScanResult) {
        result.updateState()
    }
}
