/*
 * Hands the threats view model's uiState to the collector inside presenter.repeatOnStarted, and
 * skips this when there is no view model.
 */
package code.ui.main_protection.threats_list

class StateCollectorLauncher(
    private val presenter: ThreatsListPresenter2,
    private val stateCollector: OnCreateStateCollector
) {
    suspend fun launch() {
        presenter.repeatOnStarted {
            presenter.getThreatsViewModel()?.uiState?.let { stateCollector(it) }
        }
    }
}
