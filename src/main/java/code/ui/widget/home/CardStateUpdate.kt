package code.ui.widget.home

/**
 * Applies a card state, progress and clean size at once.
 */
typealias CardStateUpdate = SetStatusFinishAction
