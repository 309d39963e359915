package code.ui.main_optimization._self

/**
 * A screen update held back until the carousel has shown its queued items.
 */
typealias PendingUiAction = () -> Unit
