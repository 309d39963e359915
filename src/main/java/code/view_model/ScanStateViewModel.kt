/*
 * Adds nothing to StateViewModel and passes the saved state handle through.
 */
package code.view_model

import androidx.lifecycle.SavedStateHandle

class ScanStateViewModel(state: SavedStateHandle) : StateViewModel(state)
