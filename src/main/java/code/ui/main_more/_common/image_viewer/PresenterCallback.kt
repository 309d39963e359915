/*
 * Callback that asks the activity's presenter to load its images.
 */
package code.ui.main_more._common.image_viewer

class PresenterCallback(private val activity: ImageViewerActivity) : () -> Unit {
    override fun invoke() {
        activity.getPresenter().loadImages()
    }
}
