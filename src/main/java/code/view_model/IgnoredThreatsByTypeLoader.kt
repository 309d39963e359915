/*
 * Fetches the ignored threats of one type from the view model's repository, which
 * getIgnoredThreats runs on Dispatchers.IO, then hands the list to the callback from inside a
 * block passed to k.u.
 */
package code.view_model

import androidx.appcompat.widget.k
import code.data.Threat
import code.data.ThreatType

/**
 * Loads the ignored threats of [threatType] and passes them to [onResult].
 */
class IgnoredThreatsByTypeLoader(
    private val viewModel: AntivirusViewModel,
    private val threatType: ThreatType?,
    private val onResult: (List<Threat>) -> Unit,
) {

    suspend fun load() {
        // A null threatType is passed on to the repository unchanged.
        val list = viewModel.ignoredThreatsRepository.getAllByTypeAsync(threatType)
        // The list is fetched before this block is built, so onResult receives exactly what the
        // query returned.
        k.u { IgnoredThreatsDelivery(onResult, list).deliver() }
    }

    private class IgnoredThreatsDelivery(
        private val onResult: (List<Threat>) -> Unit,
        private val list: List<Threat>,
    ) {
        fun deliver() {
            onResult(list)
        }
    }
}
