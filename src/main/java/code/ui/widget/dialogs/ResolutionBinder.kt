/*
 * Shows an image or video resolution as width x height in a labeled row, or hides the row.
 */
package code.ui.widget.dialogs

import code.ui.widget.common.LabeledInfoItemView
import code.utils.extensions.setGone
class ResolutionBinder(
    private val view: LabeledInfoItemView
) : (Pair<Int, Int>) -> Unit {

    override fun invoke(resolution: Pair<Int, Int>) {
        val w = resolution.first
        val h = resolution.second
        // For example, (1920, 1080) gives "1920x1080", while (0, 1080) hides the row.
        val isGoodResolution = w != 0 && h != 0
        if (isGoodResolution) {
            view.text = "${w}x$h"
        } else {
            view.setGone()
        }
    }
}
