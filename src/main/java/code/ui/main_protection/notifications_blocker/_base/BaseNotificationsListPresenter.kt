/*
 * Holds the list state and actions shared by the grouping and history tabs of the notifications
 * blocker. refresh is the entry point: it checks notification access and the section switch,
 * cancels any running load, and starts a new one. For GROUP the load depends on mode; for HISTORY
 * it runs LoadNotificationsHistoryAction. Results go to handler and action classes that receive
 * self. Row checks and menu choices write the grouped or hidden app tables through the suspend
 * helpers at the end. Subclasses supply the section switch, the info-panel preference and both
 * menus.
 */
package code.ui.main_protection.notifications_blocker._base

import android.content.Intent
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import antivirus.virus.cleaner.clean.vpn.booster.R
import code.data.NotificationHistoryGroupModel
import code.data.NotificationHistoryModel
import code.data.NotificationItemModel
import code.data.OptionsMenuItem
import code.data.database.notificaions.GroupedNotificationsAppDB
import code.data.database.notificaions.GroupedNotificationsAppDBRepository
import code.data.database.notificaions.HiddenNotificationsAppDB
import code.data.database.notificaions.HiddenNotificationsAppDBRepository
import code.data.database.notificaions.NotificationsHistoryDBRepository
import code.jobs.tasks._base.TaskResult
import code.jobs.tasks.notifications_blocker.GroupedNotificationsTask
import code.jobs.tasks.notifications_blocker.HiddenNotificationsTask
import code.jobs.tasks.notifications_blocker.LoadGroupAppsSuspendLambda
import code.jobs.tasks.notifications_blocker.LoadGroupAppsTask
import code.list.item.NotificationsBlockerItem
import code.list.item.ObjectListItem
import code.list.utils.ItemActions
import code.list.utils.ListAction
import code.ui._base.BasePresenter
import code.ui.main_protection.notifications_blocker._self.ActionNotificationsBlockerToNotificationsHiddenAppsFragment
import code.utils.AppSettings
import code.utils.AppState
import code.utils.FileSizeHelper
import code.utils.interfaces.DialogType
import code.utils.permissions.PermissionType
import code.utils.tools.Tools
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext

/**
 * Shared presenter of the two blocker tabs. GROUP lists the apps with a check for grouping their
 * notifications (PRIMARY) or hiding them (SECONDARY); HISTORY lists the stored notifications,
 * plain or grouped by app.
 */
abstract class BaseNotificationsListPresenter<V : NotificationsBlockerBaseView>(
    val type: NotificationsBlockerType,
    private val groupedNotificationsTask: GroupedNotificationsTask,
    private val hiddenNotificationsTask: HiddenNotificationsTask,
    private val groupedAppsRepository: GroupedNotificationsAppDBRepository,
    private val hiddenAppsRepository: HiddenNotificationsAppDBRepository,
    val repository: NotificationsHistoryDBRepository,
    viewModelFactory: ViewModelProvider.Factory
) : BasePresenter<V>(), NotificationsBlockerBasePresenter<V>, ItemActions.OnItemActionListener {

    /**
     * PRIMARY loads the grouping list through the grouped-apps task and SECONDARY loads hidden
     * apps through HiddenNotificationsTask; only GROUP loads read this.
     */
    var mode = NotificationsBlockerListMode.PRIMARY

    /** What the list shows now. */
    val items = ArrayList<ObjectListItem<*>>()

    /** Every stored notification, before grouping by app. */
    val historyItems = ArrayList<ObjectListItem<*>>()

    /**
     * Toggled by the system-app menu pair and passed to both app loads as their parameter.
     */
    private var showSystemApps = false
    /**
     * The running load. refresh cancels it before starting the next one, and onFinish cancels it
     * for good.
     */
    private var loadJob: Job? = null

    /** Whether the info panel above the list is hidden. */
    abstract val groupByAppState: AppSettings.BooleanPref

    abstract fun isSectionEnabled(): Boolean

    abstract fun setSectionEnabled(enabled: Boolean)

    /** Options of one row. */
    abstract fun getSingleActionMenuItems(): List<OptionsMenuItem>

    /** Options of the screen, before the ones that don't apply now are dropped. */
    abstract fun getFullMenuItems(): List<OptionsMenuItem>

    /** Called once when the screen goes away. */
    open fun onFinish() {
        // Cancelling here keeps a late load result from reaching a screen that is gone.
        loadJob?.cancel()
        loadJob = null
    }

    /**
     * The cast only widens V to the base view type, so the handler classes that take the base
     * presenter accept this one; it is unchecked because generics are erased.
     */
    @Suppress("UNCHECKED_CAST")
    private val self: BaseNotificationsListPresenter<NotificationsBlockerBaseView>
        get() = this as BaseNotificationsListPresenter<NotificationsBlockerBaseView>

    override fun onStart() {
        super.onStart()
        refresh()
    }

    override fun onDestroy() {
        onFinish()
        super.onDestroy()
    }

    /**
     * Shows the permission request without notification access, the disabled section while the
     * section is off, and otherwise loads the list.
     */
    fun refresh() {
        // With no view attached, nothing is checked or loaded.
        val view = view ?: return
        if (!PermissionType.NOTIFICATION_MANAGER.isGranted(AppState.AppProvider.app)) {
            view.showNoPermission()
            return
        }
        if (!isSectionEnabled()) {
            view.showEmpty()
            return
        }
        view.showLoading()
        // Cancelling first keeps an older load from overwriting the newer result.
        loadJob?.cancel()
        loadJob = when (type) {
            NotificationsBlockerType.GROUP -> loadApps()
            NotificationsBlockerType.HISTORY -> launchCoroutine { LoadNotificationsHistoryAction(self).run() }
        }
    }

    private fun loadApps(): Job = when (mode) {
        NotificationsBlockerListMode.PRIMARY -> launchCoroutine {
            // Captured once, so the handlers get the same flag the load used even if the menu
            // toggles it meanwhile.
            val params = showSystemApps
            try {
                // The load runs on the IO dispatcher; the handlers below run back in the launching
                // coroutine.
                val apps = withContext(Dispatchers.IO) {
                    val task = groupedNotificationsTask
                    LoadGroupAppsSuspendLambda(
                        params,
                        LoadGroupAppsTask(task.appRepository, task.groupedAppsRepository, task.ignoredAppDBRepository)
                    ).invoke()
                }
                LoadDataSuccessHandler(self).invoke(TaskResult.Success(params, apps))
            } catch (e: CancellationException) {
                // Cancellation is rethrown so that a cancelled load ends quietly instead of being
                // reported through LoadDataFailureHandler.
                throw e
            } catch (e: Throwable) {
                // Any other error becomes a Failure carrying the same flag and no data.
                LoadDataFailureHandler(self).invoke(TaskResult.Failure(params, null, e))
            }
        }
        // SECONDARY goes through the task's own execute, with separate error and result handlers.
        NotificationsBlockerListMode.SECONDARY ->
            hiddenNotificationsTask.execute(this, showSystemApps, onFailure = LoadDataErrorHandler(self), onSuccess = LoadDataResultHandler(self))
    }

    fun enableSection() {
        setSectionEnabled(true)
        // Refreshing straight away swaps the disabled panel for the list.
        refresh()
    }

    /**
     * Opens the system list of notification listeners; the screen reloads when it starts again.
     */
    fun requestNotificationAccess() {
        Tools.startActivityForResult(
            view,
            Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS"),
            PermissionType.NOTIFICATION_MANAGER.requestCode
        )
    }

    /**
     * The screen options that apply now: one of each show/hide pair, and the section switch only
     * while the section is on.
     */
    fun getOptionsMenuItems(): List<OptionsMenuItem> {
        val infoHidden = groupByAppState.value
        val groupByApp = AppSettings.groupNotificationsHistoryByApp.value
        val enabled = isSectionEnabled()
        // Each show/hide pair keeps only the entry that would change the current state. With the
        // info panel shown and system apps hidden, HIDE_INFO and SHOW_SYSTEM_APP stay. Unmatched
        // items always pass.
        return getFullMenuItems().filter {
            when (it) {
                OptionsMenuItem.SHOW_INFO -> infoHidden
                OptionsMenuItem.HIDE_INFO -> !infoHidden
                OptionsMenuItem.SHOW_SYSTEM_APP -> !showSystemApps
                OptionsMenuItem.HIDE_SYSTEM_APP -> showSystemApps
                OptionsMenuItem.GROUP_BY_APPS -> !groupByApp
                OptionsMenuItem.NOT_GROUP_BY_APPS -> groupByApp
                OptionsMenuItem.DISABLE_GROUP_SECTION, OptionsMenuItem.DISABLE_HISTORY_SECTION -> enabled
                else -> true
            }
        }
    }

    override fun onItemAction(action: ListAction, item: Any?, position: Int) {
        when (action) {
            ListAction.ACTION_ITEM_SELECTION_CHANGE -> if (item is NotificationItemModel) {
                // The checkbox flips first so the row redraws at once. hide is the new checked
                // state and is passed to ChangeGroupHideStatusAction.
                val hide = !item.isSelected
                item.isSelected = hide
                // The row is found by model equality. A row missing from the current list is not
                // redrawn, but the stored state still changes.
                val index = items.indexOfFirst { it.model == item }
                if (index >= 0) {
                    (items[index] as? NotificationsBlockerItem)?.let { view?.updateItem(index, it) }
                }
                launchSafety { ChangeGroupHideStatusAction(hide, self, item.packageName).run() }
            }
            ListAction.ACTION_SELECTED_ITEM_MORE_OPTIONS -> {
                // Only the three notification models have a title; any other item ends the action
                // with no menu.
                val title = when (item) {
                    is NotificationItemModel -> item.appName
                    is NotificationHistoryModel -> item.appName
                    is NotificationHistoryGroupModel -> item.appName
                    else -> return
                }
                view?.showItemsDialog(DialogType.NOTIFICATION_HISTORY_DETAILS_MENU, getSingleActionMenuItems(), title, item)
            }
            ListAction.ACTION_CLICK_ITEM -> when (item) {
                is NotificationHistoryGroupModel -> view?.openDetail(item)
                is NotificationHistoryModel -> if (!Tools.openApp(item.packageName)) {
                    view?.showMessage(FileSizeHelper.getString(R.string.notification_app_deleted))
                }
                else -> {}
            }
            ListAction.ACTION_INFO_CLICK_HIDE -> setInfoHidden(true)
            else -> Tools.logE(tag, "Unhandled item action $action")
        }
    }

    /**
     * Handles a choice of the screen menu or of a row menu; data is the row's model.
     */
    fun onItemOptionSelected(type: DialogType, position: Int, data: Any?): Boolean {
        // Unknown dialog types return false so another handler can take them. Both known menus
        // return true, even when the option is unhandled.
        when (type) {
            // position indexes the filtered list, the same one getOptionsMenuItems gives; an
            // out-of-range index becomes null and is logged in onMainOption.
            DialogType.NOTIFICATION_MAIN_OPTIONS_MENU -> onMainOption(getOptionsMenuItems().getOrNull(position))
            DialogType.NOTIFICATION_HISTORY_DETAILS_MENU -> when (getSingleActionMenuItems().getOrNull(position)) {
                // Delete removes one stored notification by its database id for a single row, or
                // all of an app's history for a grouped row.
                OptionsMenuItem.DELETE -> when (data) {
                    is NotificationHistoryModel -> launchSafety { DeleteHistoryItemAction(self, data.notificationIdInDB).run() }
                    is NotificationHistoryGroupModel -> launchSafety { DeleteHistoryByAppAction(self, data.packageName).run() }
                    else -> {}
                }
                // Properties opens the app's system settings, and only for app rows.
                OptionsMenuItem.PROPERTIES -> if (data is NotificationItemModel) {
                    Tools.startActivityForResult(view, Tools.ToolsHelper.getAppSettingsIntent(data.packageName), 0)
                }
                else -> Tools.logE(tag, "Unhandled item option $position")
            }
            else -> return false
        }
        return true
    }

    private fun onMainOption(option: OptionsMenuItem?) {
        when (option) {
            OptionsMenuItem.DISABLE_GROUP_SECTION, OptionsMenuItem.DISABLE_HISTORY_SECTION -> {
                // Turning the section off and then refreshing shows the disabled panel.
                setSectionEnabled(false)
                refresh()
            }
            OptionsMenuItem.OPEN_GROUPED_NOTIFICATION -> view?.close()
            OptionsMenuItem.IGNORE_LIST -> view?.getFragment()?.let {
                NavHostFragment.findNavController(it).navigate(ActionNotificationsBlockerToNotificationsHiddenAppsFragment(false))
            }
            OptionsMenuItem.SHOW_INFO -> setInfoHidden(false)
            OptionsMenuItem.HIDE_INFO -> setInfoHidden(true)
            OptionsMenuItem.SHOW_SYSTEM_APP, OptionsMenuItem.HIDE_SYSTEM_APP -> {
                // Either entry sets the flag to its own value and reloads, so the reload uses the
                // new filter.
                showSystemApps = option == OptionsMenuItem.SHOW_SYSTEM_APP
                refresh()
            }
            OptionsMenuItem.SELECT_ALL, OptionsMenuItem.DESELECT_ALL -> {
                // SELECT_ALL hides every listed app and DESELECT_ALL unhides them, writing only
                // apps not already in the wanted state. With three rows and one already checked,
                // SELECT_ALL writes two.
                val hide = option == OptionsMenuItem.SELECT_ALL
                val apps = items.mapNotNull { it.model as? NotificationItemModel }.filter { it.isSelected != hide }
                launchSafety {
                    // The writes run one after another, and the refresh waits for all of them.
                    apps.forEach { ChangeGroupHideStatusAction(hide, self, it.packageName).run() }
                    withContextSafety { refresh() }
                }
            }
            OptionsMenuItem.GROUP_BY_APPS, OptionsMenuItem.NOT_GROUP_BY_APPS -> {
                val groupByApp = option == OptionsMenuItem.GROUP_BY_APPS
                // The choice is stored before the list is rebuilt, so later menus and loads see
                // it.
                AppSettings.groupNotificationsHistoryByApp.value = groupByApp
                launchCoroutine { SetGroupListByAppsAction(self, groupByApp).run() }
            }
            OptionsMenuItem.DELETE_ALL -> launchSafety { DeleteAllHistoryAction(self).run() }
            else -> Tools.logE(tag, "Unhandled main option $option")
        }
    }

    private fun setInfoHidden(hidden: Boolean) {
        // The preference is saved first, then the current items are shown again with the new flag,
        // without reloading.
        groupByAppState.value = hidden
        view?.showItems(items, hidden)
    }

    /**
     * The PRIMARY helper stores the app in the grouped table and the SECONDARY one in the hidden
     * table; the two delete helpers undo each by package name.
     */
    suspend fun hideGroupWhenPrimary(packageName: String) {
        groupedAppsRepository.insert(GroupedNotificationsAppDB(packageName = packageName))
    }

    suspend fun hideGroupWhenSecondary(packageName: String) {
        hiddenAppsRepository.insert(HiddenNotificationsAppDB(packageName = packageName))
    }

    suspend fun deleteAppFromGroupedList(packageName: String) {
        groupedAppsRepository.deleteByPkg(packageName)
    }

    suspend fun deleteAppFromHiddenList(packageName: String) {
        hiddenAppsRepository.deleteByPkg(packageName)
    }

    /** Trims the history store off the main thread. */
    fun launchInBackground(coroutine: RemoveOldRecordsCoroutine): Job = launchSafety { coroutine.removeOldRecords() }

    /** Runs a view update on the main thread. */
    suspend fun updateUi(block: () -> Unit) = withContextSafety { block() }
}
