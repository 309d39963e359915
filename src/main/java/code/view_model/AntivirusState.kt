/*
 * Exposes one shared handler for scan results, taken from AntivirusResultLambda when this object
 * first loads.
 */
package code.view_model

import code.data.AntivirusScanResult

object AntivirusState {
    // Applied once a result has been received: its virus counters and state are derived again.
    @JvmField
    val RESULT_RECEIVED: (AntivirusScanResult) -> Unit = AntivirusResultLambda.updateResult
}
