package code.view_model

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

/**
 * Subclasses supply state at construction; it is never reassigned.
 */
abstract class StateViewModel(
    val state: SavedStateHandle
) : ViewModel() {
    val savedStateHandle: SavedStateHandle get() = state
}
