/*
 * Tracks whether each bottom navigation tab has any feature that has never been looked at, and
 * exposes that as a read-only state flow. Selecting or marking a feature records timestamps in
 * settings and then recomputes all four tab flags, so the state follows the stored times.
 */
package code.view_model

import androidx.lifecycle.ViewModel
import code.data.AppFeature
import code.utils.AppSettings
import code.utils.interfaces.TaggedMarker
import code.utils.tools.Tools
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class FeatureTabsViewModel : ViewModel(), TaggedMarker {

    // Declare _uiState as MutableStateFlow
    private val _uiState = MutableStateFlow(
        BottomNavigationViewState(
            false,
            false,
            false,
            false
        )
    )
    val uiState = _uiState.asStateFlow()

    init { refreshTabState() }

    /**
     * A feature counts as unseen while its stored looked time is still the default 0. An empty
     * list never counts as unseen.
     */
    private fun anyFeatureUnseen(list: List<AppFeature>): Boolean =
        list.isNotEmpty() &&
                list.any { AppSettings.getLong("APP_FEATURE_LOOKED_TIME_" + it.name, 0L) == 0L }

    fun onFeatureSelected(feature: AppFeature) {
        Tools.log(getTAG(), "$feature")
        AppSettings.setSelectedTime(feature, System.currentTimeMillis())
        AppSettings.setLookedTime(feature, System.currentTimeMillis())
        refreshTabState()
    }

    fun markFeatureLooked(feature: AppFeature) {
        Tools.log(getTAG(), "$feature")
        AppSettings.setLookedTime(feature, System.currentTimeMillis())
        refreshTabState()
    }

    fun refreshTabState() {
        _uiState.update {
            // The arguments are passed in the tab order optimization, protection, vpn, more.
            BottomNavigationViewState(
                anyFeatureUnseen(
                    AppFeature.optimizationTabFeatures
                ),
                anyFeatureUnseen(AppFeature.protectionTabFeatures),
                anyFeatureUnseen(AppFeature.vpnTabFeatures),
                anyFeatureUnseen(AppFeature.moreTabFeatures)
            )
        }
    }
}
