/*
 * A ViewModel base holding one flag for callers to set and read; it starts false.
 */
package code.view_model

import androidx.lifecycle.ViewModel

/**
 * A view model that shows whether its task is running.
 */
abstract class TaskProgressViewModel : ViewModel() {
    var isInProgress = false
}
