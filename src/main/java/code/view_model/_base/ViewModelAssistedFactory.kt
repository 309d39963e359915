/*
 * The type parameter fixes the class create returns, so callers need no cast.
 */
package code.view_model._base

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

/**
 * Builds a view model around the saved-state handle the factory is given.
 */
interface ViewModelAssistedFactory<V : ViewModel> {
    fun create(handle: SavedStateHandle): V
}
