/*
 * Shows the protection threats for one threat type as a swipe-to-refresh list, and turns the
 * presenter's view callbacks into list updates, dialogs, toasts and navigation. injectDependencies
 * builds the presenter by hand from scan tasks and repositories. Because presenter is lateinit,
 * injectDependencies must run before attachPresenter or any callback that uses it. Two fields
 * carry state between callbacks: headerItem is captured by showThreatList and later toggled by
 * setScanning, and lastSearchText is set by showFailure and read in onTypeRemoved. Uninstall
 * results come back through UninstallResultCallback to the presenter.
 */
package code.ui.main_protection.threats_list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.Y
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import antivirus.virus.cleaner.clean.vpn.booster.R

import code.data.ConfidentialityThreat
import code.data.OptionsMenuItem
import code.data.SectionConfidentialityThreat
import code.data.ThreatType
import code.data.VulnerabilityThreat
import code.data.database.antivirus.VirusThreatDB
import code.databinding.CoordinatorRecyclerBinding
import code.di.TaskFactory
import code.jobs.tasks.antivirus.AntivirusScanTask
import code.jobs.tasks.antivirus.ConfidentialityScanTask
import code.jobs.tasks.antivirus.FakeVirusScanTask
import code.jobs.tasks.antivirus.PrepareAppsForLorleBexTask
import code.jobs.tasks.antivirus.PrepareThreatsListTask
import code.jobs.tasks.antivirus.PrepareVirusScanResultTask
import code.jobs.tasks.antivirus.VulnerabilityScanTask
import code.list.holder.BindingViewHolder
import code.list.item.ListItemMarker
import code.list.item.ProtectionInfoItem
import code.list.item.ThreatsListInfo
import code.list.item.ThreatsListItemModel
import code.list.utils.ListAction
import code.list.view.SettingsClickListener
import code.list.view.divider.ListEdgeSpacingDecoration
import code.ui._base.BaseFragment2
import code.ui._base.BaseListFragment
import code.ui.dialogs.OptionsMenuDialog
import code.ui.dialogs.SimpleDialog
import code.ui.dialogs.UniversalFileDetailsDialog
import code.ui.widget.EmptyDataView
import code.utils.FileSizeHelper as Res
import code.utils.interfaces.DialogType
import code.utils.interfaces.TextChangeListener
import code.utils.interfaces.TypeListener
import code.utils.interfaces.TypedItemsDialogListener
import code.utils.tools.FileTools
import code.utils.tools.Tools
import code.view_model.AntivirusViewModel2

import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.MaterialToolbar

/**
 * Implements the dialog listener interfaces so that option menus and the search dialog report
 * their results back to this fragment.
 */
class ThreatsListFragment : BaseListFragment<CoordinatorRecyclerBinding, BindingViewHolder<Any>,
        ListItemMarker>(), ThreatsListView, TypedItemsDialogListener, TextChangeListener, TypeListener {

    /**
     * Resolved lazily from the fragment arguments; its type picks which threats
     * onFragmentViewCreated asks the presenter to show.
     */
    private val navArgs: ThreatsListFragmentArgs by navArgs()

    /**
     * The JvmName on the getter stops the property accessor from clashing with the getPresenter()
     * override below.
     */
    @get:JvmName("presenterRef")
    lateinit var presenter: ThreatsListPresenter

    override fun getPresenter(): ThreatsListPresenter = presenter

    /**
     * Holds the last ProtectionInfoItem seen by showThreatList, so that setScanning can flip its
     * visibility without rebuilding the list. It is null until such an item arrives.
     */
    private var headerItem: ProtectionInfoItem? = null

    /**
     * Keeps the text from the latest showFailure call as the query to use when the search dialog
     * is removed.
     */
    private var lastSearchText = ""

    /**
     * Registered in onFragmentViewCreated and handed to the presenter when a virus threat is
     * removed.
     */
    private lateinit var uninstallLauncher: ActivityResultLauncher<String>

    override fun getToolbar(): Toolbar =
        binding.toolbar

    override fun swipeRefresh(): SwipeRefreshLayout =
        binding.itemsView

    override fun getRecyclerView(): RecyclerView =
        binding.list

    override fun getEmptyView(): EmptyDataView =
        binding.listNoData

    override fun onSubtitleChanged(subtitle: String?) {
    }

    /**
     * Any title change only makes the presenter show the scan result; the title value itself is
     * ignored.
     */
    override fun onTitleChanged(title: String?) {
        presenter.showScanResult()
    }

    /**
     * Each read begins a new transaction on the parent fragment manager.
     */
    override val fragmentTransaction: FragmentTransaction
        get() = parentFragmentManager.beginTransaction()

    override fun attachPresenter() {
        presenter.attachView(this)
    }

    /**
     * Nests the scan tasks into one AntivirusScanTask, then combines it with
     * PrepareThreatsListTask into the view-model factory that the presenter holds.
     */
    override fun injectDependencies(taskFactory: TaskFactory) {
        val appComponent = taskFactory.appComponent
        val threatsListPresenter = ThreatsListPresenter2(appComponent.viewModelFactoryProvider.get(),
                taskFactory.createAppsTask())
        threatsListPresenter.threatsListViewModelFactory = AntivirusViewModel2.Factory(
                AntivirusScanTask(
                        FakeVirusScanTask(appComponent.appsRepositoryProvider.get()),
                        ConfidentialityScanTask(appComponent.threatsRepositoryProvider.get()),
                        appComponent.settingsProvider.get(),
                        PrepareAppsForLorleBexTask(appComponent.threatsRepositoryProvider.get()),
                        PrepareVirusScanResultTask(appComponent.appsRepositoryProvider.get(),
                                appComponent.settingsProvider.get(), appComponent.threatsRepositoryProvider.get()),
                        VulnerabilityScanTask(appComponent.threatsRepositoryProvider.get())
                ),
                PrepareThreatsListTask(appComponent.threatsRepositoryProvider.get(),
                        appComponent.appsRepositoryProvider.get())
        )
        // Assigned only after the factory is set, so the presenter is complete when it becomes
        // visible to the rest of the fragment.
        presenter = threatsListPresenter
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): CoordinatorRecyclerBinding {
        // Inflated without attaching to the container; on success the root is cast to
        // CoordinatorLayout.
        val view = inflater.inflate(R.layout.fragment_threats_list, container, false)
        // Id of the view that is checked next; reported if it is missing
        var missingId = R.id.appBar
        val appBar = Y.j<AppBarLayout>(view, R.id.appBar)
        if (appBar != null) {
            missingId = R.id.itemsView
            val itemsView = Y.j<SwipeRefreshLayout>(view, R.id.itemsView)
            if (itemsView != null) {
                missingId = R.id.list
                val list = Y.j<RecyclerView>(view, R.id.list)
                if (list != null) {
                    missingId = R.id.listContainer
                    val listContainer = Y.j<FrameLayout>(view, R.id.listContainer)
                    if (listContainer != null) {
                        missingId = R.id.listNoData
                        val listNoData = Y.j<EmptyDataView>(view, R.id.listNoData)
                        if (listNoData != null) {
                            missingId = R.id.toolbar
                            val toolbar = Y.j<MaterialToolbar>(view, R.id.toolbar)
                            if (toolbar != null) {
                                return CoordinatorRecyclerBinding(listContainer, view as CoordinatorLayout, list, itemsView, listNoData, toolbar)
                            }
                        }
                    }
                }
            }
        }
        // This is reached only when one of the lookups returned null, and missingId then names
        // that id. For example, a layout missing only the toolbar reports R.id.toolbar.
        throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(missingId)))
    }

    override fun onFragmentViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onFragmentViewCreated(view, savedInstanceState)
        // Pulling to refresh reloads the threats through the presenter.
        setOnRefreshAction { presenter.loadThreats() }
        uninstallLauncher = registerForActivityResult(FileTools.UninstallContract(), UninstallResultCallback(this))
        // Back presses are routed to the presenter's onStartScan.
        viewModelHelper.setOnBackPressed { presenter.onStartScan() }
        binding.toolbar.setNavigationOnClickListener(SettingsClickListener(5, this))
        // Starts the first load for the type from the navigation arguments, which is VIRUS when
        // none was passed.
        presenter.onThreatTypeSelected(navArgs.type)
    }

    override fun setTitle(title: String) {
        binding.toolbar.setTitle(title)
    }

    /**
     * Sets the hidden flag of every ProtectionInfoItem to the scanning state and keeps the last
     * one as headerItem. The cast assumes such items carry a ThreatsListInfo model.
     */
    override fun showThreatList(threats: List<ListItemMarker>, scanning: Boolean) {
        threats.forEach {
            if (it is ProtectionInfoItem) {
                val m = it.model as ThreatsListInfo
                m.isHidden = scanning
                headerItem = it
            }
        }
        updateItems(threats)
    }

    override fun setResult(isFullyScanned: Boolean) {
        // Stores isFullyScanned as the result for the need_scan key.
        NeedScanPreference.needScan.setResult2(this, isFullyScanned)
    }

    override fun finish() {
        NavHostFragment.findNavController(this).popBackStack()
    }

    /**
     * Changes headerItem in place and then refreshes position 0, treating the header as the first
     * row. When no header has been seen, only the refresh happens.
     */
    override fun setScanning(scanning: Boolean) {
        val info = headerItem?.model as ThreatsListInfo?
        if (info != null) {
            info.isHidden = scanning
        }
        notifyItemUpdated(0, !scanning)
    }

    fun showScanOptions() {
        setScanOptions(true, false)
    }

    override fun showEmptyThreats() {
        // The block given to showError switches real-time off, and hideProgress switches it back
        // on.
        showError(block = { presenter.setRealTimeEnabled(false) })
    }

    override fun hideProgress() {
        super.hideLoading()
        presenter.setRealTimeEnabled(true)
    }

    /**
     * The refresh indicator stays up until progress reaches 100.
     */
    override fun setProgress(progress: Int) = if (progress < 100) delayShowProgress(0L) else defaultHandle()

    /**
     * Threat models are dispatched first by action and then by threat subclass, and each branch
     * returns once handled. Any other model is only logged, except a SECONDARY_CLICK on the info
     * header, which starts a scan.
     */
    override fun onItemClick(e: ListAction, dataModel: Any?, i: Int) {
        if (dataModel is ThreatsListItemModel) {
            when (e) {
                ListAction.ACTION_CLICK_IGNORE_BTN -> presenter.showThreat(dataModel.threat)
                // The subclass checks run in order, and a threat that matches none of them shows
                // the error-and-retry toast.
                ListAction.ACTION_CLICK_ACTION_BTN_THREAT -> {
                    val threat = dataModel.threat
                    if (threat is VirusThreatDB) {
                        presenter.removeVirus(uninstallLauncher, threat)
                        return
                    }
                    if (threat is SectionConfidentialityThreat) {
                        showThreatsOfType(threat.type, toThreatsList = true, toIgnoredList = false)
                        return
                    }
                    if (threat is ConfidentialityThreat) {
                        presenter.showConfidentialityThreat(threat)
                        return
                    }
                    if (threat is VulnerabilityThreat) {
                        presenter.showVulnerabilityThreat(threat)
                        return
                    }
                    Tools.Static.showToast(Res.getString(R.string.message_error_and_retry), false)
                }
                ListAction.MARK_AS_FALSE_POSITIVE_THREAT -> {
                    val threat = dataModel.threat
                    // Threats with an empty threat name are ignored here and in ACTION_CLICK_VIRUS_SUB_TITLE.
                    if (threat is VirusThreatDB && threat.threat.isNotEmpty()) {
                        presenter.markThreatAsFalsePositive(threat)
                    }
                }
                // Both virus and confidentiality threats open the file details dialog for their
                // package name.
                ListAction.ACTION_CLICK_ITEM_THREAT -> {
                    val threat = dataModel.threat
                    if (threat is VirusThreatDB) {
                        UniversalFileDetailsDialog.show(this, threat.packageName)
                        return
                    }
                    if (threat is ConfidentialityThreat) {
                        UniversalFileDetailsDialog.show(this, threat.packageName)
                        return
                    }
                    if (threat is SectionConfidentialityThreat) {
                        // A section with a count of 0 shows a "section is safe" toast instead of
                        // opening an empty list.
                        if (threat.count > 0) {
                            showThreatsOfType(threat.type, toThreatsList = true, toIgnoredList = false)
                            return
                        }
                        Tools.Static.showToast(Res.getString(R.string.label_confidentiality_section_is_safe), false)
                    }
                }
                // Opens the dialog that offers a web search for the threat name.
                ListAction.ACTION_CLICK_VIRUS_SUB_TITLE -> dataModel.threat.let { if (it is VirusThreatDB && it.threat.isNotEmpty()) {
                    showFailure(it.threat)
                } }
                // Only virus entries open the ignored list for their type; any other threat does
                // nothing here.
                ListAction.SHOW_ALL_VULNERABILITIES -> {
                    val threat = dataModel.threat as? VirusThreatDB
                    if (threat != null) {
                        showThreatsOfType(threat.type, toThreatsList = false, toIgnoredList = true)
                    }
                }
                else -> {
                    Tools.Static.logE(TAG, "Unhandled threat action: $e")
                }
            }
            return
        }
        // The inner when either returns from onItemClick, for the scan action, or yields the text
        // to log.
        Tools.Static.logE(TAG, if (dataModel is ThreatsListInfo) {
            when (e) {
                ListAction.SECONDARY_CLICK -> {
                    presenter.startScan(true)
                    return
                }
                else -> "Unexpected info action: $e"
            }
        } else "Unexpected model: $dataModel")
    }

    /**
     * toThreatsList takes priority over toIgnoredList. When both are false, only the VPN-disabled
     * and real-time-disabled types navigate, and every other type is ignored.
     */
    override fun showThreatsOfType(type: ThreatType, toThreatsList: Boolean, toIgnoredList: Boolean) {
        if (toThreatsList) {
            navigate(ThreatsListToThreatsListAction(type, false))
        } else if (toIgnoredList) {
            navigate(ThreatsListToIgnoredListAction(type, false))
        } else when (type) {
            ThreatType.VULNERABILITIES_VPN_DISABLED -> navigate(ActionOnlyNavDirections(R.id.action_threatsListFragment_to_vpnFragment))
            ThreatType.VULNERABILITIES_REAL_TIME_PROTECTION_DISABLED -> navigate(ThreatsListToRealTimeProtectionAction(false))
            else -> {}
        }
    }

    override fun onItemsConfirmed(title: String, items: List<Any?>, payload: Any?) {
        throw NullPointerException()
    }

    /**
     * Always reports the selection as handled and leaves the handling to the presenter.
     */
    override fun isHandled(dialogType: DialogType, paramSelected: Int, payload: Any?): Boolean {
        presenter.onMenuItemSelected(dialogType, paramSelected, payload)
        return true
    }

    override fun showItemsDialog(type: DialogType, itemsList: List<OptionsMenuItem>, title: String, payload: Any?) {
        OptionsMenuDialog.show(this, type, payload, title, itemsList)
    }

    /**
     * With delayed set, the progress is shown after 300 ms instead of at once; hiding is always
     * immediate.
     */
    override fun setScanOptions(showOptions: Boolean, delayed: Boolean) {
        if (showOptions) {
            delayShowProgress(if (delayed) 300L else 0L)
        } else {
            defaultHandle()
        }
    }

    /**
     * Remembers the text so that onTypeRemoved can search for it once this dialog type is removed.
     */
    override fun showFailure(text: String) {
        val title = getString(R.string.text_title_open_google_search_dialog)
        val description = getString(R.string.text_description_open_google_search_dialog, text)
        val done = getString(R.string.done)
        val cancel = getString(R.string.cancel)
        lastSearchText = text
        SimpleDialog.show(this, DialogType.THREAT_LIST_FRAGMENT_GOOGLE_SEARCH, title, description, done, cancel)
    }

    /**
     * When an action is given, a snackbar offers a retry that runs it; otherwise the message only
     * appears as a toast.
     */
    override fun showErrorAndRetry(messageRes: Int, action: (() -> Unit)?) {
        val message = getString(messageRes)
        if (action != null) {
            showSnackbar(message, getString(R.string.retry), action, null, 0, null)
        } else {
            Tools.Static.showToast(message, false)
        }
    }

    /**
     * Removal of the search dialog type opens a Google search for lastSearchText; all other types
     * are ignored.
     */
    override fun onTypeRemoved(type: DialogType) {
        when(type) {
            DialogType.THREAT_LIST_FRAGMENT_GOOGLE_SEARCH -> Tools.Static.openGoogleSearch(this, lastSearchText)
            else -> {}
        }
    }

    override fun getItemDecoration(): RecyclerView.ItemDecoration? {
        return ListEdgeSpacingDecoration()
    }

    /**
     * A Boolean navigation result key; needScan is the single instance that setResult writes to.
     */
    class NeedScanPreference(key: String) : BaseFragment2.NavResultKey<Boolean>(key) {
        companion object {
            val needScan = NeedScanPreference("need_scan")
        }
    }
}
