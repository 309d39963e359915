package code.view_model

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

/**
 * Subclasses supply state at construction; it is never reassigned.
 */
abstract class StateViewModel(
    val state: SavedStateHandle
) : ViewModel() {
    val savedStateHandle: SavedStateHandle get() = state

    /** The screen state; updateState replaces it with what the given update makes of it. */
    val uiState = MutableStateFlow<Any?>(null)

    fun updateState(update: (Any?) -> Any?) = uiState.update(update)
}
