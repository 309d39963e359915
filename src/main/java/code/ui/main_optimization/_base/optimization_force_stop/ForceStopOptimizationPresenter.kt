/*
 * Presenter logic shared by force-stop optimization screens, built around one
 * OptimizationSimpleList that also serves as the base presenter's item list. Item and selection
 * changes rebuild a total-selected header from that list's counts; selection changes also report
 * the selected count to the view and scroll to the header. Hiding apps, from the toolbar or a row
 * menu, stores each package in the ignored-apps repository and then passes the packages to the
 * optional task runner within the same coroutine. Manual stop requests go through a confirmation
 * dialog only while auto mode is off and the configured preference still allows it.
 */
package code.ui.main_optimization._base.optimization_force_stop

import androidx.lifecycle.ViewModelProvider
import antivirus.virus.cleaner.clean.vpn.booster.R
import code.data.ForceStopOptimizationScreenConfiguration
import code.data.HeaderTotalSelectedData
import code.data.OptimizationHeader
import code.data.OptimizationProcessData
import code.data.OptionsMenuItem
import code.data.Params
import code.data.ProcessInfo
import code.data.isEnabled
import code.data.database.app.IgnoredListAppDB
import code.data.database.app.IgnoredListAppDBRepository
import code.jobs.tasks.optimization.ProcessIgnoredAppsChangedTask
import code.list.item.OptimizationHeaderItem
import code.list.item.OptimizationItemBase
import code.ui.main_optimization._base.optimization.BaseOptimizationPresenter
import code.ui.main_optimization._base.optimization.OptimizationItemList
import code.ui.main_optimization._base.optimization.OptimizationSimpleList
import code.utils.AppSettings
import code.utils.FileSizeHelper
import com.belreren.permissions_manager.PermissionType
import com.belreren.permissions_manager.data.PermissionItem
import kotlinx.coroutines.CoroutineScope

abstract class ForceStopOptimizationPresenter<
		V : ForceStopPresenter,
		TProcessData : OptimizationProcessData
		>
    constructor(
		name: String,
		val configuration: ForceStopOptimizationScreenConfiguration,
		viewModelFactory: ViewModelProvider.Factory,
		val ignoredListAppDBRepository: IgnoredListAppDBRepository,
		val optimizationTaskRunner: ProcessIgnoredAppsChangedTask?
    ) : BaseOptimizationPresenter<V, TProcessData>(name, configuration, viewModelFactory)
		, ForceStopListener<V> {

	val selectionList: OptimizationSimpleList = OptimizationSimpleList()

	final override fun getItemList(): OptimizationItemList = selectionList

	final override fun onToolbarMenuItemSelected(item: OptionsMenuItem) {
		when (item) {
			OptionsMenuItem.HIDDEN_APPS -> {
				view?.onForceStopStarted()
			}
			OptionsMenuItem.HIDE_SELECTED_APPS -> {
				// The selection is copied before the coroutine starts because the sequence is lazy
				// and would otherwise read whatever is selected when it runs; all inserts finish
				// before forceStopProcesses is called.
				val selectedList = getItemList().allItemsSequence().toList()
				launchCoroutine {
					selectedList.forEach { processInfo ->
						ignoredListAppDBRepository.insert(IgnoredListAppDB().apply { packageName = processInfo.appPackage })
					}
					forceStopProcesses(this, selectedList)
				}
			}
			else -> super.onToolbarMenuItemSelected(item)
		}
	}

	final override fun onItemMenuItemSelected(info: ProcessInfo, item: OptionsMenuItem) {
		when (item) {
			OptionsMenuItem.HIDE_APP -> {
				val db = IgnoredListAppDB()
				db.packageName = info.appPackage
				launchCoroutine {
					ignoredListAppDBRepository.insert(db)
					forceStopProcesses(this, listOf(info))
				}
			}
			else -> super.onItemMenuItemSelected(info, item)
		}
	}

    // Three cases: with auto mode enabled the action runs at once; with it off and the preference
    // still allowing the dialog, the action waits for the view's dialog to be confirmed; otherwise
    // it runs at once. A null autoModeSettings counts as not enabled.
    final override fun onManualStopRequested(clickAction: () -> Unit) {
        if (autoModeSettings?.isEnabled() == true) {
			clickAction()
		} else {
			val prefsDialogResult: AppSettings.DialogPref = configuration.notShowAgainManualStopPref
			if (prefsDialogResult.canShow.value) {
				view?.onForceStopResult(prefsDialogResult) { clickAction() }
			} else {
				clickAction()
			}
		}
    }

	// totalItems counts every row of the flattened tree, selected or not, while totalSelectedItems
	// counts selected processes; e.g. 2 of 5 gives INDETERMINATE, 0 gives UNSELECTED and 5 of 5
	// gives SELECTED. For an empty list both are 0, giving UNSELECTED.
	fun createHeader(): OptimizationHeaderItem {
		val totalItems = selectionList.run { asSequence(items).count() }
		val totalSelectedItems = selectionList.allItemsSequence().count()
		val headerSelectionState: HeaderTotalSelectedData.SelectionState
		val headerSubText = FileSizeHelper.getStringFormatted(R.string.order_number_of, totalSelectedItems, totalItems)
		headerSelectionState = when {
			totalSelectedItems == 0 -> HeaderTotalSelectedData.SelectionState.UNSELECTED
			totalSelectedItems != totalItems -> HeaderTotalSelectedData.SelectionState.INDETERMINATE
			else -> HeaderTotalSelectedData.SelectionState.SELECTED
		}
		return OptimizationHeaderItem(OptimizationHeader(headerSelectionState, headerSubText), OptimizationItemBase.ItemType.HEADER_TOTAL_SELECTED)
	}

    // The header is searched for in the visible list, so the scroll position is its place among
    // the displayed rows; a missing header or no match means no scroll.
    final override fun onItemsSelectionChanged() {
		view?.onProgressUpdated(getItemList().allItemsSequence().count())
		selectionList.apply {
			setHeader(createHeader())
			val currentHeader = header
			val index = if (currentHeader != null) {
				OptimizationItemList.indexOfItem(getVisibleItems(), currentHeader)
			} else {
				-1
			}
			if (index > -1) {
				view?.scrollToPosition(index, false)
			}
		}
    }

    // A header click flips selection: from none selected it selects everything, while from all or
    // some selected it clears everything.
    final override fun onSelectionStateChanged(currentState: HeaderTotalSelectedData.SelectionState) {
		when (currentState) {
			HeaderTotalSelectedData.SelectionState.UNSELECTED -> {
				setAllSelected(true)
			}
			HeaderTotalSelectedData.SelectionState.SELECTED, HeaderTotalSelectedData.SelectionState.INDETERMINATE -> {
				setAllSelected(false)
			}
		}
    }

    // The background-start permission comes first, so if the scan config also asks for that type,
    // distinctBy keeps this entry with its reason; with no view model or scan config only this one
    // is returned.
    override fun getRequiredPermissions(): Array<PermissionItem> {
        val result: Array<PermissionItem> = arrayOf(
			*listOf(
				PermissionItem(
					PermissionType.START_ACTIVITY_FROM_BACKGROUND,
					FileSizeHelper.getString2(R.string.permission_reason_start_activity_from_background),
					null
				)
			).toTypedArray(),
			*(getViewModel()?.scanConfig?.requiredPermissions ?: arrayOf())
		)
        return result.distinctBy { it.type }.toTypedArray()
    }

    // SELECT_APP is dropped from a process's menu once that process is already among the selected
    // ones.
    final override fun getProcessMenu(info: ProcessInfo, baseMenu: List<OptionsMenuItem>): List<OptionsMenuItem> {
        return getItemList().allItemsSequence().let { items ->
			if (items.contains(info)) {
				baseMenu.filter { it != OptionsMenuItem.SELECT_APP }
			} else {
				baseMenu
			}
		}
    }

	final override fun getItemMenu(): List<OptionsMenuItem> = listOf(OptionsMenuItem.HIDE_APP, OptionsMenuItem.PROPERTIES, OptionsMenuItem.SELECT_APP)

	final override fun getToolbarMenu(): List<OptionsMenuItem> = listOf(
			OptionsMenuItem.HIDDEN_APPS,
			OptionsMenuItem.SHOW_INFO,
			OptionsMenuItem.HIDE_INFO,
			OptionsMenuItem.HIDE_SELECTED_APPS,
			OptionsMenuItem.SELECT_ALL,
			OptionsMenuItem.DESELECT_ALL
	)

	// The return leaves onItemsChanged itself because apply is inline, so an empty list keeps
	// whatever header was set before.
	final override fun onItemsChanged() {
		selectionList.apply {
			val hasItems = items.isNotEmpty()
			if (!hasItems) return
			setHeader(createHeader())
		}
	}

	// Without a task runner nothing is started; packages are passed in the order of the given
	// list.
	fun forceStopProcesses(scope: CoroutineScope, list: List<ProcessInfo>) {
		val packages = list.map { it.appPackage }
		optimizationTaskRunner?.start(scope, Params(packages, false))
	}
}
