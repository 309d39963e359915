/*
 * Presents the file manager screen on top of BaseFileManagerPresenter with an EmptyCloudProvider.
 * It tracks the FILE_MANAGER analytics section and, on each resume, marks FILE_MANAGER as the
 * selected feature in a view model tied to the activity.
 */
package code.ui.main_more.file_manager

import androidx.lifecycle.ViewModelProvider
import code.data.AppFeature
import code.jobs.other.cloud.EmptyCloudProvider
import code.ui._base.ActionsInterface
import code.ui.main_more._base.file_manager.BaseFileManagerPresenter
import code.ui.main_more._base.file_manager.FileManagerCallbacks
import code.utils.interfaces.TaggedMarker
import code.utils.managers.AnalyticsManager.AnalyticsEvent
import code.view_model.FeatureTabsViewModel
import com.google.android.gms.internal.measurement.W1

class FileManagerPresenter2(cloud: EmptyCloudProvider, viewModelFactory: ViewModelProvider.Factory) :
    BaseFileManagerPresenter<FileManagerCallbacks>(tagProvider.getTAG(), cloud),
    FileManagerPresenter, ActionsInterface {

    companion object {
        /**
         * Lives in the companion because the superclass constructor needs the tag before any
         * instance field of this class exists.
         */
        val tagProvider = TagProvider()
    }

    val section: AnalyticsEvent = AnalyticsEvent.FILE_MANAGER

    override fun trackScreen() {
        section.track()
    }

    /**
     * Resolved on first use from the view's activity; if no view is attached then, it stays null
     * and the onResume selection is skipped.
     */
    private val featureViewModel by lazy { view?.getBaseActivity()?.let { ViewModelProvider(it, viewModelFactory)[FeatureTabsViewModel::class.java] } }

    override fun onResume() {
        super.onResume()
        featureViewModel?.onFeatureSelected(AppFeature.FILE_MANAGER)
    }

    class TagProvider : TaggedMarker {
        override fun getTAG(): String = W1.r(this)
    }
}
