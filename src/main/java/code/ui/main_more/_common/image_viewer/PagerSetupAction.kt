/*
 * Takes the loaded files and builds the viewer's pager adapter, storing it on the activity. It
 * then attaches the adapter to the view pager, jumps to the presenter's current position and
 * registers a page-change listener. The adapter is set before currentItem so the position has
 * pages to refer to.
 */
package code.ui.main_more._common.image_viewer

import code.data.GeneralFile
import java.util.ArrayList

class PagerSetupAction(private val activity: ImageViewerActivity) : (ArrayList<GeneralFile>) -> Unit  {

    override fun invoke(items : ArrayList<GeneralFile>) {
        activity.pagerAdapter = ImageViewerAdapter(activity, activity, items)
        with(activity.layout.viewPager) {
            adapter = activity.pagerAdapter
            currentItem = activity.getPresenter().getCurrentPosition()
            addOnPageChangeListener(
                ImageViewerPageListener(activity)
            )
        }
    }
}
