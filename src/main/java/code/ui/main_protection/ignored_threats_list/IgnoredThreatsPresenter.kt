/*
 * Loads the ignored threats through the shared AntivirusViewModel, wraps each one in a list item
 * and passes the list to the view along with the stored hide-confidential-info flag. The list is
 * refreshed on every resume and after the permission-change route returns. A restore first redraws
 * the threat's row, then asks the view model to restore it and reloads the list on success. The
 * menu shows exactly one toggle, chosen from the current flag, and the same filtered list maps a
 * chosen index back to an option.
 */
package code.ui.main_protection.ignored_threats_list

import android.content.Intent
import androidx.lifecycle.ViewModelProvider
import antivirus.virus.cleaner.clean.vpn.booster.R
import code.data.OptionsMenuItem
import code.data.Threat
import code.data.ThreatType
import code.list.item.ThreatIgnoredItem
import code.list.item.ThreatsListItemModel
import code.ui._base.ActionsInterface
import code.ui._base.BasePresenter
import code.utils.AppSettings
import code.utils.FileSizeHelper as Res
import code.utils.consts.ActivityRoute
import code.utils.interfaces.DialogType
import code.utils.managers.AnalyticsManager
import code.utils.tools.Tools
import code.view_model.AntivirusViewModel

/**
 * Presenter for managing the list of ignored threats and related actions.
 */
class IgnoredThreatsPresenter(
    private val viewModelFactory: ViewModelProvider.Factory,
) : BasePresenter<IgnoredThreatsListView>(),
    IgnoredThreatsListPresenter, ActionsInterface {

    val feature = AnalyticsManager.AnalyticsEvent.IGNORED_THREATS_LIST

    /**
     * Resolved once, on first use, from the view's activity; if there is no view or activity at
     * that moment it stays null for the presenter's lifetime, and every view-model call is
     * skipped.
     */
    private val viewModel: AntivirusViewModel? by lazy {
        view?.baseActivity?.let {
            ViewModelProvider(it, viewModelFactory)[AntivirusViewModel::class.java]
        }
    }

    private val items = arrayListOf<ThreatIgnoredItem>()

    private val options by lazy {
        arrayListOf(OptionsMenuItem.SHOW_INFO, OptionsMenuItem.HIDE_INFO)
    }

    /**
     * Keeps only the option that flips the current state, so the list is [SHOW_INFO] when info is
     * hidden and [HIDE_INFO] when it is shown.
     */
    private fun getVisibleOptions(): ArrayList<OptionsMenuItem> {
        val isHidden = AppSettings.confidentialityInfoHidden.value
        return options.filterTo(ArrayList()) {
            when (it) {
                OptionsMenuItem.SHOW_INFO -> isHidden
                OptionsMenuItem.HIDE_INFO -> !isHidden
                else -> true
            }
        }
    }

    /**
     * Handles user actions based on the selected dialog item.
     */
    override fun onItemAction(type: DialogType, type2: Int): Boolean {
        when (type) {
            // type2 is an index into the visible options, so index 0 picks whichever toggle is
            // currently shown; any other index gives null and is logged.
            DialogType.IGNORED_THREATS_MENU -> when (getVisibleOptions().getOrNull(type2)) {
                OptionsMenuItem.SHOW_INFO -> setEmptyVisible(false)
                OptionsMenuItem.HIDE_INFO -> setEmptyVisible(true)
                else -> Tools.Static.logE(TAG, "Unhandled main option $type2")
            }

            else -> {}
        }
        return true
    }

    override fun onLoad() {
        val options = getVisibleOptions()
        view?.showSection(Res.getStringResource(R.string.menu), options)
    }

    override fun onStart() {
        super.onStart()
    }

    /**
     * Stores whether confidential info is hidden and passes the state to the view.
     */
    override fun setEmptyVisible(boolean: Boolean) {
        AppSettings.confidentialityInfoHidden.value = boolean
        view?.setLoading(boolean)
    }

    override fun refresh() {
        view?.showEmpty()
        // The IGNORED default means no type filter, so null is passed; any other type set through
        // filterByType narrows the query.
        val type = threatTypeFilter.takeIf { it != ThreatType.IGNORED }
        viewModel?.getIgnoredThreats(type) { threats ->
            items.clear()
            items.addAll(threats.map { threat ->
                ThreatIgnoredItem(
                    ThreatsListItemModel(
                        threat = threat,
                        isIgnoreList = true,
                    )
                )
            })
            view?.showThreats(
                items,
                AppSettings.confidentialityInfoHidden.value
            )
        }
    }

    override fun onResume() {
        super.onResume()
        refresh()
    }

    /**
     * Read only by refresh, so a new filter takes effect on the next refresh or resume.
     */
    private var threatTypeFilter: ThreatType = ThreatType.IGNORED

    override fun filterByType(type: ThreatType) {
        threatTypeFilter = type
    }

    override fun onActivityResult(
        requestCode: Int, resultCode: Int, data: Intent?,
    ) {
        if (requestCode == ActivityRoute.CHANGE_PERMISSIONS.requestCode) {
            view?.setRefreshing(true)
            refresh()
        } else {
            view?.setRefreshing(false)
        }
    }

    override fun restoreThreat(threat: Threat) {
        view?.setRefreshing(true)
        // Only a row whose threat equals the given one is redrawn; a threat missing from the list
        // is still sent to be restored.
        items.indexOfFirst { it.model.threat == threat }
            .takeIf { it >= 0 }
            ?.let { index -> view?.updateItem(index, items[index]) }

        viewModel?.restoreThreat(
            threat = threat,
            onFailed = {
                view?.setRefreshing(false)
                Tools.Static.showToast(Res.getStringResource(R.string.message_error_and_retry), false)
            },
            onSucceed = {
                refresh()
            }
        )
    }

    override fun trackScreen() {
        feature.track()
    }

}
