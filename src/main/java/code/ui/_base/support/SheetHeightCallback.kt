/*
 * Given the measured root height, sizes the bottom sheet: it sets the peek height, scrim height
 * and recycler minimum height, requests a relayout, restores the saved sheet state and finally
 * resets the sheet.
 */
package code.ui._base.support

import android.view.ViewGroup
import antivirus.virus.cleaner.clean.vpn.booster.R
import code.utils.FileSizeHelper
import com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_COLLAPSED

class SheetHeightCallback(val sheet: SheetScreen, val offset: Int) : (Int) -> Unit {
    override fun invoke(rootHeight: Int) {
        // Failures are swallowed on purpose
        runCatching {
            // Root height minus the section header height plus offset, e.g. 1200 - 150 + 20 = 1070
            // px.
            val peekHeight = rootHeight - FileSizeHelper.getDimenPx(R.dimen.section_header_height) + offset
            sheet.behavior?.setPeekHeight(peekHeight)
            sheet.scrimView?.apply {
                val layoutParams = layoutParams as? ViewGroup.MarginLayoutParams
                if (layoutParams != null) {
                    layoutParams.height = peekHeight
                    setLayoutParams(layoutParams)
                }
            }
            sheet.recyclerView?.apply {
                minimumHeight = sheet.rootView.height
            }
            sheet.rootView.requestLayout()

            sheet.viewModel?.let { viewModel ->
                val state = viewModel.state.getLiveData<Any?>("KEY", STATE_COLLAPSED).value as Int? ?: STATE_COLLAPSED
                sheet.behavior?.setState(state)
            }

            sheet.resetSheet()
        }
    }
}
