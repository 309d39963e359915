/*
 * Fragment for the battery draining apps step of the force-stop optimization flow. It gives the
 * base ForceStopOptimizationFragment its views from the inflated binding, its text resources and a
 * set of directions to other optimization screens. The presenter is built in injectDependencies
 * and attached to this fragment as its view in bindPresenter, so it has to be assigned before
 * bindPresenter runs. Launch flags such as needShowAd and isOpenedFromNotification come from the
 * navigation arguments.
 */
package code.ui.main_optimization.battery.draining_apps

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Y
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBinding
import antivirus.virus.cleaner.clean.vpn.booster.R
import code.data.OptimizationProcessStatus
import code.databinding.FragmentBatteryDrainingAppsBinding
import code.di.TaskFactory
import code.ui.main_optimization._base.OptimizationNavigation
import code.ui.main_optimization._base.optimization_force_stop.ForceStopOptimizationFragment
import code.ui.widget.EmptyDataView
import code.ui.widget._base.ActivatableStatusWidget
import code.ui.widget.common.DummyWithImageView
import code.ui.widget.optimization.AdvancedOptimizationSwitchView
import code.ui.widget.optimization.OptimizationFinishedView
import code.ui.widget.optimization.statusView.AccelerationStatusView
import code.ui.widget.optimization.statusView.AlmostFinishedStatusView
import code.ui.widget.optimization.statusView.ScanningStatusView
import code.utils.AppSettings
import code.ui.main_optimization._base.optimization.PrefsDialogResult
import code.utils.interfaces.DialogType
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.MaterialToolbar

class BatteryDrainingAppsFragment : ForceStopOptimizationFragment<DrainingAppsPresenter, FragmentBatteryDrainingAppsBinding>(),
        DrainingAppsView {

    override val descriptionRes: Int
        get() = R.string.battery_stop_apps_info_2

    override val autoModeRes: Int?
        get() = R.string.auto_mode

    override val runningAppsRes: Int
        get() = R.string.battery_consumption

    override fun getAppBar(): AppBarLayout =
        binding.appBar

    override fun getSecondaryActionButton(): AppCompatButton =
        binding.secondaryActionButton

    override fun getScanningView(): ScanningStatusView =
        binding.scanningView

    override fun getListView(): RecyclerView =
        binding.list

    override fun getItemsView(): SwipeRefreshLayout =
        binding.itemsView

    override fun getEmptyDataView(): EmptyDataView =
        binding.listNoData

    override fun getNeedPermissionsView(): DummyWithImageView =
        binding.needPermissionsView

    override fun getToolbar(): Toolbar =
        binding.toolbar

    /**
     * Returns the same SwipeRefreshLayout as getItemsView, so both accessors point at one view.
     */
    override fun getRefreshLayout(): SwipeRefreshLayout? =
        binding.itemsView

    override val selectionButtonText: String
        get() = getString(R.string.stop)

    override fun getStatusView(): ActivatableStatusWidget<*> =
        binding.statusView

    override fun getAlmostFinishedView(): AlmostFinishedStatusView =
        binding.almostFinishedView

    override fun getFinishedView(): OptimizationFinishedView =
        binding.finishedView

    override fun getAdvancedCleanView(): AdvancedOptimizationSwitchView? =
        binding.advancedCleanView

    override fun getActionButton(): Button =
        binding.actionButton

    /**
     * Read lazily from the fragment's arguments through
     * BatteryDrainingAppsFragmentArgs.fromBundle, where any absent key falls back to false.
     */
    private val args by navArgs<BatteryDrainingAppsFragmentArgs>()

    /**
     * ActionOnlyNavDirections carries no arguments, so the ignored apps list screen opens with an
     * empty argument Bundle.
     */
    override fun onForceStopStarted() {
        navigate(ActionOnlyNavDirections(R.id.action_batteryDrainingAppsFragment_to_ignoredAppsListFragment))
    }

    /**
     * Each getter builds a fresh directions object for one target. The positional calls all pass
     * false, true, false, and only getVideoNavigation names its values.
     */
    override fun createNavigation(): OptimizationNavigation = object : OptimizationNavigation {
        override fun getJunkNavigation(): NavDirections {
            return ActionBatteryDrainingAppsFragmentToClearUnusedAppsFragment(
                false,
                true,
                false
            )
        }

        override fun getCacheNavigation(): NavDirections {
            return ActionBatteryDrainingAppsFragmentToClearDuplicateFilesFragment(
                false,
                true,
                false
            )
        }

        override fun getMemoryNavigation(): NavDirections {
            return ActionBatteryDrainingAppsFragmentToClearCacheFragment(
                false,
                true,
                false
            )
        }

        override fun getBatteryNavigation(): NavDirections {
            return ActionBatteryDrainingAppsFragmentToClearLargestFilesFragment(
                false,
                true,
                false
            )
        }

        override fun getAppsNavigation(): NavDirections {
            return ActionBatteryDrainingAppsFragmentToClearScreenshotsFragment(
                false,
                true,
                false
            )
        }

        override fun getStorageNavigation(): NavDirections {
            return ActionBatteryDrainingAppsFragmentToClearAppDataFragment(
                false,
                true,
                false
            )
        }

        override fun getPhotoNavigation(): NavDirections {
            return ActionBatteryDrainingAppsFragmentToAccelerationFragment(
                false,
                true,
                false
            )
        }

        // Uses named values that match the positional pattern of the other getters, with
        // needShowAd true, and pathList left null so the Bundle holds a null array.
        override fun getVideoNavigation(): NavDirections {
            return ActionBatteryDrainingAppsFragmentToClearApkFilesFragment(
                StringShowAppBar = false,
                needShowAd = true,
                pathList = null,
                isOpenedFromNotification = false
            )
        }

        override fun getAudioNavigation(): NavDirections {
            return ActionBatteryDrainingAppsFragmentToClearDownloadsFragment(
                false,
                true,
                false
            )
        }

        // No destination is offered for this entry, so callers receive null instead of a
        // directions object.
        override fun getDocNavigation(): NavDirections? {
            return null
        }

        override fun getBigFilesNavigation(): NavDirections {
            return ActionBatteryDrainingAppsFragmentToClearTrashBinFragment(
                false,
                true,
                false
            )
        }
    }

    /**
     * Relies on injectDependencies having already assigned presenter.
     */
    override fun bindPresenter() {
        presenter.attachView(this)
    }

    /**
     * The cleaned size is converted with toInt and inserted into the text_apps_improved_value
     * string.
     */
    override fun buildFinishMessage(status: OptimizationProcessStatus): String =
        getString(R.string.text_apps_improved_value, status.realCleanedSize.toInt())

    /**
     * Always shows the advanced-optimization about dialog with the battery consumption title and
     * the force-stop text, and passes prefNotShowAgain through to showAboutDialog.
     */
    override fun showGroup(prefNotShowAgain: AppSettings.DialogPref, e: PrefsDialogResult?) {
        showAboutDialog(
            DialogType.BASE_OPTIMIZATION_ABOUT_ADVANCED_OPTIMIZATION,
            getString(R.string.battery_consumption),
            getString(R.string.text_about_force_stop_dialog_new),
            prefNotShowAgain
        )
    }

    /**
     * This flag and needShowAd both come from args, so each is false when the caller's Bundle
     * lacks its key.
     */
    override fun isOpenedFromNotification(): Boolean {
        return args.isOpenedFromNotification
    }

    override fun needShowAd(): Boolean {
        return args.needShowAd
    }

    /**
     * Builds the presenter from two providers on the app component, each resolved with get(), plus
     * a new optimization task from the factory.
     */
    override fun injectDependencies(taskFactory: TaskFactory) {
        val appComponent = taskFactory.appComponent
        presenter = BatteryDrainingAppsPresenter(
            appComponent.viewModelFactoryProvider.get(),
            appComponent.ignoredListAppRepositoryProvider.get(),
            taskFactory.createOptimizationTask()
        )
    }

    /**
     * Inflates the layout without attaching it to the container, then steps through fourteen child
     * ids in a fixed order before building the binding.
     */
    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        val view = inflater.inflate(R.layout.fragment_battery_draining_apps, container, false)
        // Id of the required child view that is looked up next; reported if it is missing
        var missingId = R.id.actionButton
        // Inside run, any null result ends the block through return@run and leaves missingId at
        // the id that failed. When every result is non-null, the return inside the inline run
        // leaves inflateBinding directly. For example, if the list result is null, missingId stays
        // R.id.list and the exception names that resource.
        run {
            // The cast targets a nullable type, so a null result reaches the elvis and ends the
            // chain. A non-null object of another type would still throw ClassCastException.
            val actionButton = Y.j(view, R.id.actionButton) as AppCompatButton? ?: return@run
            missingId = R.id.advancedCleanView
            val advancedCleanView = Y.j(view, R.id.advancedCleanView) as AdvancedOptimizationSwitchView? ?: return@run
            missingId = R.id.almostFinishedView
            val almostFinishedView = Y.j(view, R.id.almostFinishedView) as AlmostFinishedStatusView? ?: return@run
            missingId = R.id.appBar
            val appBar = Y.j(view, R.id.appBar) as AppBarLayout? ?: return@run
            missingId = R.id.finishedView
            val finishedView = Y.j(view, R.id.finishedView) as OptimizationFinishedView? ?: return@run
            missingId = R.id.itemsView
            val itemsView = Y.j(view, R.id.itemsView) as SwipeRefreshLayout? ?: return@run
            missingId = R.id.list
            val list = Y.j(view, R.id.list) as RecyclerView? ?: return@run
            missingId = R.id.listContainer
            val listContainer = Y.j(view, R.id.listContainer) as FrameLayout? ?: return@run
            missingId = R.id.listNoData
            val listNoData = Y.j(view, R.id.listNoData) as EmptyDataView? ?: return@run
            missingId = R.id.needPermissionsView
            val needPermissionsView = Y.j(view, R.id.needPermissionsView) as DummyWithImageView? ?: return@run
            missingId = R.id.scanningView
            val scanningView = Y.j(view, R.id.scanningView) as ScanningStatusView? ?: return@run
            missingId = R.id.secondaryActionButton
            val secondaryActionButton = Y.j(view, R.id.secondaryActionButton) as AppCompatButton? ?: return@run
            missingId = R.id.statusView
            val statusView = Y.j(view, R.id.statusView) as AccelerationStatusView? ?: return@run
            missingId = R.id.toolbar
            val toolbar = Y.j(view, R.id.toolbar) as MaterialToolbar? ?: return@run
            // The root is cast to ConstraintLayout, so the layout's top-level element must be one.
            // The arguments follow the binding constructor's order.
            return FragmentBatteryDrainingAppsBinding(
                view as ConstraintLayout, actionButton, advancedCleanView,
                almostFinishedView, appBar, finishedView, itemsView, list, listContainer,
                listNoData, needPermissionsView, scanningView, secondaryActionButton, statusView, toolbar
            )
        }
        // Reached only when some id yielded null; getResourceName turns that id into its full
        // resource name for the message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}
