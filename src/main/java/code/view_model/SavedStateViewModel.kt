/*
 * Concrete StateViewModel that passes its SavedStateHandle straight to the base class.
 */
package code.view_model

import androidx.lifecycle.SavedStateHandle

class SavedStateViewModel(state: SavedStateHandle) : StateViewModel(state)
