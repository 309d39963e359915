/*
 * Gives the antivirus screen its own view model type, built on StateViewModel.
 */
package code.view_model

import androidx.lifecycle.SavedStateHandle

class AntivirusStateViewModel(state: SavedStateHandle) : StateViewModel(state)
