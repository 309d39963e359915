package code.view_model

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import code.data.OptimizationActionStatus
import code.utils.AppState
import code.utils.managers.OptimizationModeManager

/**
 * View model of the optimization tab's bottom-sheet screen.
 */
class OptimizationViewModel(state: SavedStateHandle) : StateViewModel(state) {

    /**
     * The shared status of the cache clean-up in the current mode (plain cache or hidden cache).
     */
    val clearCacheStatus: MutableLiveData<OptimizationActionStatus>
        get() = AppState.AppProvider.mainDataManager.getTypeStatusLiveData(OptimizationModeManager.getMode().type)
}
