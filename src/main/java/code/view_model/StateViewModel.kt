package code.view_model

import androidx.lifecycle.M
import androidx.lifecycle.ViewModel

/**
 * Subclasses supply state at construction; it is never reassigned.
 */
abstract class StateViewModel(
    val state: M
) : ViewModel() {
}
