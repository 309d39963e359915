/*
 * Presents a list of installed apps whose selection marks them as hidden, and keeps that selection
 * saved. On each start it runs the load task, rebuilds the rows and hands them to the view. Taps
 * on rows and menu choices change the rows' selected flags in memory first, then save the affected
 * package names through the save task inside a coroutine. The options menu is filtered from the
 * current selection, both when it is shown and when a choice is handled.
 */
package code.ui.main_more.settings.base_hidden_list

import androidx.lifecycle.lifecycleScope
import antivirus.virus.cleaner.clean.vpn.booster.R
import code.data.OptionsMenuItem
import code.data.Params
import code.jobs.tasks._base.BaseTask
import code.list.item.IgnoredAppsListItem
import code.list.item.IgnoredAppsListItemModel
import code.ui._base.ActionsInterface
import code.ui._base.BasePresenter
import code.utils.interfaces.DialogType
import code.utils.managers.AnalyticsManager
import code.utils.tools.Tools
import code.utils.FileSizeHelper

abstract class BaseHiddenAppsListPresenter<V : BaseHiddenListView>(
        private val loadTaskRunner: BaseTask<Nothing?, *, List<IgnoredAppsListItemModel>, *>,
        private val saveTaskRunner: BaseTask<Params, *, *, *>
) : BasePresenter<V>(), BaseHiddenListPresenter<V>, ActionsInterface {

    /**
     * Rows shown by the view. onRefresh replaces them, and the view's positions index into this
     * list.
     */
    private val items = arrayListOf<IgnoredAppsListItem>()
    private val menuOptions by lazy { listOf(OptionsMenuItem.SHOW_INFO, OptionsMenuItem.HIDE_INFO, OptionsMenuItem.SELECT_ALL, OptionsMenuItem.DESELECT_ALL) }
    private val settingsType = AnalyticsManager.AnalyticsEvent.SETTINGS_HIDDEN_APPS
    /**
     * Kept only in memory and starts empty: the load in onRefresh never fills it.
     */
    private val ignoredPackages = arrayListOf<String>()

    fun getSettingsType(): AnalyticsManager.AnalyticsEvent = settingsType

    override fun trackScreen() {
        settingsType.track()
    }

    /* Function add app to ignore list  */
    private suspend fun addAppToIgnoreList(packageName: String) {
        // Selecting a row removes the package from ignoredPackages but saves a list holding only
        // that package.
        try {
            updateItem(packageName)
            ignoredPackages.remove(packageName)
            saveIgnoredPackages(listOf(packageName))
        } catch (ex: Throwable) {
            Tools.Static.logE(TAG, "ERROR: addAppToIgnoreList($packageName)", ex)
        }
    }

    /* Function delete app from ignore list  */
    private suspend fun deleteAppFromIgnoredList(packageName: String) {
        try {
            // Deselecting adds the package and saves the whole accumulated list.
            ignoredPackages.add(packageName)
            addHiddenItem(packageName)

            if (ignoredPackages.isNotEmpty()) {
                saveIgnoredPackages(ignoredPackages)
            }
        } catch (ex: Throwable) {
            Tools.Static.logE(TAG, "ERROR: deleteAppFromIgnoredList($packageName)", ex)
        }
    }

    /**
     * Keeps menuOptions' order. Example: three rows with one selected gives both SELECT_ALL and
     * DESELECT_ALL. With no rows, neither select option appears, and only one of SHOW_INFO or
     * HIDE_INFO appears.
     */
    fun getVisibleOptions(): ArrayList<OptionsMenuItem> {
        val hasSelected = items.any { it.model.selected }
        val hasUnselected = items.any { !it.model.selected }
        val allSelected = isAllSelected()
        return (menuOptions.filter {
            when (it) {
                OptionsMenuItem.SHOW_INFO -> allSelected
                OptionsMenuItem.HIDE_INFO -> !allSelected
                OptionsMenuItem.SELECT_ALL -> hasUnselected && (items.isNotEmpty())
                OptionsMenuItem.DESELECT_ALL -> hasSelected
                else -> true
            }

        }).toCollection(ArrayList())
    }

    override fun setSelectAll(select: Boolean) {
        setShowHidden(select)
        view?.setRefreshing(select)
    }

    override fun setHidden(pkgName: String, hidden: Boolean) {
        // A missing package leaves the rows untouched, but the save below still runs.
        val itemPos = items.indexOfFirst { it.model.packageName == pkgName }

        if (itemPos >= 0) {
            items[itemPos].let {
                it.model.selected = hidden
                view?.updateItemAt(itemPos, it)
            }
        }

        launchSafety {
            if (hidden) {
                addAppToIgnoreList(pkgName)
            } else {
                deleteAppFromIgnoredList(pkgName)
            }
        }
    }

    fun saveIgnoredPackages(packages: List<String>) {
        (view?.getBaseActivity()?.lifecycleScope ?: getScope())?.let {
            saveTaskRunner.execute(it, param = Params(packages))
        }
    }

    fun setSelectedForAll(state: Boolean) {
        // Only rows whose state actually changes are collected. The linked set drops duplicates
        // and keeps row order.
        val savePackages = linkedSetOf<String>()

        items.forEachIndexed { pos, it ->
            if (it.model.selected != state) {
                it.model.selected = state
                view?.updateItemAt(pos, it)
                savePackages += it.packageName
            }
        }

        // Skips the coroutine when every row already had the requested state.
        if (savePackages.isEmpty()) return

        launchSafety {
            if (!state) {
                getHiddenCount()
            } else {
                saveItems(savePackages)
                saveIgnoredPackages(savePackages.toList())
            }
        }
    }

    override fun onItemLongClick(type: DialogType, position: Int): Boolean {
        // The position indexes the option list rebuilt now, using the same filter onLoad showed.
        // An out-of-range position yields null and is only logged.
        when (getVisibleOptions().getOrNull(position)) {
            OptionsMenuItem.SHOW_INFO -> setSelectAll(false)
            OptionsMenuItem.HIDE_INFO -> setSelectAll(true)
            OptionsMenuItem.SELECT_ALL -> setSelectedForAll(true)
            OptionsMenuItem.DESELECT_ALL -> setSelectedForAll(false)
            null -> Tools.Static.log(TAG, "Unhandled main option $position")
            else -> Tools.Static.log(TAG, "Unhandled main option $position")
        }
        return true
    }

    override fun onLoad() {
        view?.showSearchResults(FileSizeHelper.getString2(R.string.menu), getVisibleOptions())
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onRefresh() {
        // Clears the screen before the asynchronous load. On failure it shows an error, and on
        // success it replaces every row.
        view?.showEmpty()

        loadTaskRunner.execute(scope = getScope() ?: this,
                onFailure = {
                    Tools.Static.log(TAG, "Load ignored apps failed: $it")
                    view?.showError()
                },
                onSuccess = { res ->
                    items.clear()
                    items.addAll(res.result.map { IgnoredAppsListItem(it) })
                    view?.showList(items, isAllSelected())
                }
        )

    }

    override fun onStart() {
        super.onStart()
        // Reloads on every start, so edits made elsewhere appear when the screen returns.
        onRefresh()
    }

}
