/*
 * Presents the antivirus results screen from the activity-scoped AntivirusViewModel. onStart
 * subscribes to the view model's scan state with the view as lifecycle owner, replacing any
 * earlier observers, and passes each non-null result to a new ScanResultObserver. The one-item
 * options menu and the category rows both open the ignored list, and refresh restarts the scan in
 * the view model.
 */
package code.ui.main_protection.antivirus

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import antivirus.virus.cleaner.clean.vpn.booster.R
import code.data.OptionsMenuItem
import code.data.ThreatType
import code.ui._base.BasePresenter
import code.utils.FileSizeHelper
import code.utils.interfaces.DialogType
import code.utils.tools.Tools
import code.view_model.AntivirusViewModel

/**
 * The scan results by category. The counts follow the scan state of the activity's antivirus view
 * model; pulling to refresh scans again.
 */
class AntivirusPresenterImpl(
    private val viewModelFactory: ViewModelProvider.Factory
) : BasePresenter<AntivirusView>(), AntivirusPresenter {

    /** Null for good if first read without an activity. */
    private val viewModel: AntivirusViewModel? by lazy {
        view?.getBaseActivity()?.let { ViewModelProvider(it, viewModelFactory)[AntivirusViewModel::class.java] }
    }

    private val options by lazy { listOf(OptionsMenuItem.IGNORE_LIST) }

    override fun onStart() {
        super.onStart()
        val view = view ?: return
        // Observing needs the view to be a LifecycleOwner; otherwise no updates are received.
        val owner = view as? LifecycleOwner ?: return
        viewModel?.state?.run {
            // Removing the owner's old observers first keeps repeated starts from stacking
            // duplicate observers.
            removeObservers(owner)
            observe(owner) { result -> result?.let { ScanResultObserver(this@AntivirusPresenterImpl, view).onChanged(it) } }
        }
    }

    /** Leaves the screen. */
    override fun onScanClick() {
        view?.finish()
    }

    /** Opens the screen menu. */
    override fun onLoad() {
        view?.showSectionList(FileSizeHelper.getString(R.string.menu), options)
    }

    override fun onItemAction(type: DialogType, index: Int): Boolean {
        // Other dialog types are left to other listeners. Any index of this menu counts as
        // handled, even an unknown one, which is only logged.
        if (type != DialogType.ANTIVIRUS_MENU) return false
        when (options.getOrNull(index)) {
            OptionsMenuItem.IGNORE_LIST -> view?.showNoThreats()
            else -> Tools.logE(tag, "Unhandled main option $index")
        }
        return true
    }

    /** Scans again; the spinner stops when the result is finished. */
    override fun refresh() {
        viewModel?.restartScan()
    }

    /** The ignored threats, which the ignored list shows for every category. */
    override fun onThreatSelected(threatType: ThreatType) {
        view?.showNoThreats()
    }
}
