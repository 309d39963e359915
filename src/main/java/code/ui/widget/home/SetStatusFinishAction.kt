/*
 * Writes the final values of a status change onto the card: state, progress and clean size, all
 * given at construction. SetStatusCoroutine invokes it when the change is done.
 */
package code.ui.widget.home

import code.ui.widget.home.HomeCleanCardView.CardState as Status

class SetStatusFinishAction(
        private val view: HomeCleanCardView,
        private val status: Status,
        private val progress: Float,
        private val cleanSize: Long
):  () -> Unit {

    override fun invoke() {
        view.state = status
        view.progress = progress
        view.cleanSize = cleanSize
    }
}
