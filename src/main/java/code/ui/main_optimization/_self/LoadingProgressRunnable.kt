/*
 * Sets a circular loading view's value and percent label from a progress number, but only while
 * the fragment still has a view.
 */
package code.ui.main_optimization._self

import antivirus.virus.cleaner.clean.vpn.booster.R
import code.ui.widget.progress.CircularLoadingView
import code.utils.FileSizeHelper as ResourcesHelper
class LoadingProgressRunnable(
    private val fragment: OptimizationFragment, private val view: CircularLoadingView, private val progress: Float
) : Runnable {
    override fun run() = (fragment.view == null).let {
        if (!it) {
            val circularLoadingView = view
            val f = progress
            circularLoadingView.value = f
            ResourcesHelper.let {
                // The label uses the truncated integer, so a progress of 42.9 shows as 42 through
                // R.string.percent.
                circularLoadingView.text = it.getString(R.string.percent, f.toInt())
            }
        }
    }

}
