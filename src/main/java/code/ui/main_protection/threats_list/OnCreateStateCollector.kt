/*
 * Applies scan states from the threats view model to the presenter and its view. A state is
 * dropped unless its type matches the presenter's threatType. NeedScan clears the counts and the
 * in-progress flag. Loading and ShowList pass their counts and package name through
 * applyScanState. LoadFailed only hides the progress indicator.
 */
package code.ui.main_protection.threats_list

import code.view_model.ScanState
import code.view_model.ThreatIconMapper
import java.util.Objects
import kotlinx.coroutines.flow.SharedFlow

class OnCreateStateCollector(private val presenter: ThreatsListPresenter2) {
    suspend operator fun invoke(uiStateFlow: SharedFlow<ScanState>) {
        // A SharedFlow never completes, so this call suspends until the calling coroutine is
        // cancelled.
        uiStateFlow.collect { state: ScanState ->
            // The state's string form is built but not used.
            Objects.toString(state)

            // return@collect skips just this state, and collection goes on.
            if (presenter.threatType != state.type) return@collect

            when (state) {
                is ScanState.NeedScan -> {
                    presenter.applyScanState(state.type, null, null)
                    presenter.setScanInProgress(false)
                }

                is ScanState.Loading -> {
                    presenter.applyScanState(state.type, state.threatsCount, state.packageName)
                    presenter.view?.setScanOptions(true, true)
                }

                is ScanState.ShowList -> {
                    val type = state.type
                    presenter.applyScanState(type, state.threatsCount, state.packageName)
                    presenter.view?.apply {
                        val setting = ThreatIconMapper.settingFor(type)
                        // A missing setting counts as disabled.
                        val isEnabled = setting?.value ?: false
                        showThreatList(state.items, isEnabled)
                    }
                    if (state.isScanInProgress) {
                        presenter.view?.setScanOptions(true, false)
                    }
                }

                is ScanState.LoadFailed -> {
                    presenter.view?.hideProgress()
                }

                is ScanState.Initial -> { }
            }
        }
    }
}
