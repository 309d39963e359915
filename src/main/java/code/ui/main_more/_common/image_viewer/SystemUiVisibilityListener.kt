/*
 * Copies each system UI visibility change onto the toolbar container and the divider, passing the
 * value straight through as their View visibility. It then posts a TaskRunnable of kind 1 on the
 * divider, so that task runs later on the message loop rather than right away.
 */
package code.ui.main_more._common.image_viewer

import android.view.View
import code.databinding.SettingsScreenBinding
import code.jobs.services.TaskRunnable

class SystemUiVisibilityListener(
    private val binding: SettingsScreenBinding,
    private val activity: ImageViewerActivity
) : View.OnSystemUiVisibilityChangeListener {
    override fun onSystemUiVisibilityChange(visibility: Int) {
        with(binding) {
            toolbarContainer.visibility = visibility
            dividerView.visibility = visibility
            dividerView.post(TaskRunnable(binding, 1, activity))
        }
    }
}
