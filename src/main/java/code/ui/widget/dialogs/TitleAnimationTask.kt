/*
 * Draws one frame of the sheet's drag effect. It scales the background, fades the handle to 1 -
 * fraction and sets the title's top padding.
 */
package code.ui.widget.dialogs

import code.databinding.LayoutExpandableBottomSheetDialogBinding
import code.utils.extensions.setPaddingTop

class TitleAnimationTask(
    private val binding: LayoutExpandableBottomSheetDialogBinding,
    private val scale: Float,
    private val fraction: Float,
    private val titleMarginTop: Int
) : Runnable {

    override fun run() {
        with(binding) {
            bg.scaleX = scale
            bg.scaleY = scale
            ivHandle.alpha = 1f - fraction
            titleView.setPaddingTop(titleMarginTop)
        }
    }
}
