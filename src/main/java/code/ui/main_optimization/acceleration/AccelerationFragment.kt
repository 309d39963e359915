/*
 * Builds the acceleration screen on top of ForceStopOptimizationFragment. It inflates its binding,
 * attaches the presenter and gives the base class each widget it needs through getter overrides.
 * Navigation to the other cleaners comes from an OptimizationNavigation object. needShowAd and
 * isOpenedFromNotification are read from the screen's navigation arguments. Starting a force stop
 * opens the ignored-apps list, queued processes go to the status view, and the finish message
 * shows the cleaned size as an integer.
 */
package code.ui.main_optimization.acceleration

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Button
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.Toolbar
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import code.data.OptimizationProcessStatus
import code.data.ProcessInfo
import code.databinding.FragmentAccelerationBinding
import code.di.PresenterComponent
import code.ui.main_optimization._base.OptimizationNavigation
import code.ui.main_optimization._base.optimization_force_stop.ForceStopOptimizationFragment
import code.ui.widget.EmptyDataView
import code.ui.widget.common.DummyWithImageView
import code.ui.widget.optimization.AdvancedOptimizationSwitchView
import code.ui.widget.optimization.OptimizationFinishedView
import code.ui.widget.optimization.statusView.AlmostFinishedStatusView
import code.ui.widget.optimization.statusView.ScanningStatusView
import com.google.android.material.appbar.AppBarLayout
import antivirus.virus.cleaner.clean.vpn.booster.R
import code.ui.widget._base.ActivatableStatusWidget

class AccelerationFragment : ForceStopOptimizationFragment<AccelerationPresenter, FragmentAccelerationBinding>(),
    AccelerationView {
    override val descriptionRes = R.string.acceleration_description_2
    override val autoModeRes = R.string.auto_mode
    override val runningAppsRes = R.string.running_apps

    /**
     * Lazily parsed from the fragment's arguments through AccelerationFragmentArgs.fromBundle, so
     * any missing flag reads as false.
     */
    private val args by navArgs<AccelerationFragmentArgs>()

    /**
     * Passes false for attachToParent, so the returned root is not added to the group here.
     */
    override fun inflateBinding(i: LayoutInflater, group: ViewGroup?): FragmentAccelerationBinding =
        FragmentAccelerationBinding.inflate(i, group, false)

    override fun injectDependency(presenterComponent: PresenterComponent) {
        presenterComponent.inject(this)
    }

    override fun attachPresenter() {
        // Registers this fragment as the presenter's AccelerationView, which lets presenter
        // callbacks such as setAppsForAccelerateQueue reach this screen.
        presenter.attachView(this)
    }

    override fun getToolbar(): Toolbar = binding.toolbar

    override fun getActionButton(): Button = binding.actionButton

    override fun getSecondaryActionButton(): AppCompatButton = binding.secondaryActionButton

    override fun getAdvancedCleanView(): AdvancedOptimizationSwitchView = binding.advancedCleanView

    override fun getAlmostFinishedView(): AlmostFinishedStatusView = binding.almostFinishedView

    override fun getAppBar(): AppBarLayout = binding.appBar

    override fun getFinishedView(): OptimizationFinishedView = binding.finishedView

    /**
     * getItemsView and getRefreshLayout both return binding.itemsView, so the base class gets one
     * SwipeRefreshLayout for both roles.
     */
    override fun getItemsView(): SwipeRefreshLayout = binding.itemsView

    override fun getRefreshLayout(): SwipeRefreshLayout = binding.itemsView

    override fun getListView(): RecyclerView = binding.list

    override fun getEmptyDataView(): EmptyDataView = binding.listNoData

    override fun getNeedPermissionsView(): DummyWithImageView = binding.needPermissionsView

    override fun getScanningView(): ScanningStatusView = binding.scanningView

    override fun getStatusView(): ActivatableStatusWidget<*> = binding.statusView

    /**
     * Every slot except photo gets a direction built with the same positional flags (false, true,
     * false). The APK one also takes the null path list shown below. Photo returns null, so no
     * direction exists for that slot.
     */
    override fun createNavigation(): OptimizationNavigation = object : OptimizationNavigation {
            override fun getJunkNavigation(): NavDirections =
                AccelerationToClearJunkDirections(false, true, false)
            override fun getCacheNavigation(): NavDirections =
                AccelerationToClearCacheDirections(false, true, false)
            override fun getMemoryNavigation(): NavDirections =
                AccelerationToClearMemoryDirections(false, true, false)
            override fun getBatteryNavigation(): NavDirections =
                AccelerationToBatteryDrainingAppsDirections(false, true, false)
            override fun getAppsNavigation(): NavDirections =
                AccelerationToClearUnusedAppsDirections(false, true, false)

            override fun getPhotoNavigation(): NavDirections? =
                null
            override fun getStorageNavigation(): NavDirections =
                AccelerationToClearAppDataDirections(false, true, false)
            // Slots map to destinations as written: video to APK files, audio to duplicates, doc
            // to largest files and big files to screenshots. The null is the APK screen's pathList.
            override fun getVideoNavigation(): NavDirections =
                ActionAccelerationToClearApkFiles(false, true, null, false)
            override fun getAudioNavigation(): NavDirections =
                AccelerationToClearDuplicateFilesDirections(false, true, false)
            override fun getDocNavigation(): NavDirections =
                AccelerationToClearLargestFilesDirections(false, true, false)
            override fun getBigFilesNavigation(): NavDirections =
                AccelerationToClearScreenshotsDirections(false, true, false)
        }

    /**
     * Labels the selection button with the stop string, since selected apps are force-stopped on
     * this screen.
     */
    override val selectionButtonText: String
        get() = getString(R.string.stop)

    override fun onForceStopStarted() {
        // Uses action-only directions, so the ignored-apps list receives no arguments.
        navigate(ActionOnlyNavDirections(R.id.action_accelerationFragment_to_ignoredAppsListFragment))
    }

    /**
     * Both values come from args, so they are false when the caller did not set them.
     */
    override fun needShowAd() = args.needShowAd
    override fun isOpenedFromNotification() = args.isOpenedFromNotification

    override fun setAppsForAccelerateQueue(list: List<ProcessInfo>) {
        // Passes a new mutable copy, so the status view never holds the caller's list.
        binding.statusView.setAppsForAccelerateQueue(list.toMutableList())
    }

    override fun buildFinishMessage(status: OptimizationProcessStatus): String {
        // The format string takes an Int, so realCleanedSize is converted with toInt before it is
        // inserted.
        return getString(R.string.text_end_acceleration_value, status.realCleanedSize.toInt())
    }
}
