/*
 * Keeps the list of apps the notifications blocker ignores, loading it through
 * LoadNotificationsIgnoredAppsTask on every resume and writing each toggle to the ignored-apps
 * repository at once. Packages switched on are also gathered in newlyIgnored, and isDeleted turns
 * false. When the screen stops, deleteAppsFromGroupHideList removes those packages from the
 * grouped and hidden repositories. The menu entries depend on infoHidden and showSystemApps, so a
 * chosen position is always resolved against the same filtered list the menu was built from.
 */
package code.ui.main_protection.notifications_blocker.ignored_apps

import antivirus.virus.cleaner.clean.vpn.booster.R
import code.data.NotificationsIgnoredAppsItemModel
import code.data.OptionsMenuItem
import code.data.database.notificaions.GroupedNotificationsAppDBRepository
import code.data.database.notificaions.HiddenNotificationsAppDBRepository
import code.data.database.notificaions.NotificationsIgnoredAppDBRepository
import code.data.database.notificaions.NotificationsIgnoredAppDb
import code.jobs.tasks.notifications_blocker.LoadNotificationsIgnoredAppsTask
import code.list.item.IgnoredAppNotificationItem
import code.ui._base.BasePresenter
import code.utils.FileSizeHelper
import code.utils.interfaces.DialogType
import code.utils.tools.Tools
import kotlinx.coroutines.Job

/**
 * The apps the notifications blocker leaves alone. Apps put on this list are taken off the grouped
 * and hidden lists when the screen stops.
 */
class NotificationsHiddenAppsPresenter(
    private val loadAppsTask: LoadNotificationsIgnoredAppsTask,
    private val ignoredAppRepository: NotificationsIgnoredAppDBRepository,
    private val groupedAppsRepository: GroupedNotificationsAppDBRepository,
    private val hiddenAppsRepository: HiddenNotificationsAppDBRepository
) : BasePresenter<IgnoredAppsView>(), IgnoredAppsPresenter {

    /** Whether the newly ignored apps have already left the grouped and hidden lists. */
    var isDeleted = true

    /**
     * Rows as last shown. onAppIgnoreChanged finds a row here by package name to update it in
     * place, and every load rebuilds the list from scratch.
     */
    private val items = ArrayList<IgnoredAppNotificationItem>()
    /**
     * Packages switched on since the last cleanup, in toggle order. The set keeps each package
     * once however often it is toggled, and switching one off again drops it, so it stays on the
     * grouped and hidden lists.
     */
    private val newlyIgnored = LinkedHashSet<String>()
    /**
     * Passed to the load task, so changing it through the menu changes which apps the list
     * contains.
     */
    private var showSystemApps = false
    private var infoHidden = false

    /**
     * The full menu in display order; getVisibleOptions keeps one entry of each pair.
     */
    private val options by lazy {
        listOf(OptionsMenuItem.SHOW_INFO, OptionsMenuItem.HIDE_INFO, OptionsMenuItem.SHOW_SYSTEM_APP, OptionsMenuItem.HIDE_SYSTEM_APP)
    }

    /**
     * With the info shown and system apps hidden, the menu is HIDE_INFO then SHOW_SYSTEM_APP, so
     * position 1 means SHOW_SYSTEM_APP.
     */
    private fun getVisibleOptions(): List<OptionsMenuItem> = options.filter {
        when (it) {
            OptionsMenuItem.SHOW_INFO -> infoHidden
            OptionsMenuItem.HIDE_INFO -> !infoHidden
            OptionsMenuItem.SHOW_SYSTEM_APP -> !showSystemApps
            OptionsMenuItem.HIDE_SYSTEM_APP -> showSystemApps
            else -> true
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloads on every resume, so changes made while the screen was away show up.
        loadApps()
    }

    override fun onStop() {
        // The qualified super call runs the BasePresenter implementation of onStop.
        super<BasePresenter>.onStop()
        // Runs only once some app has been newly ignored, since isDeleted goes false in
        // onAppIgnoreChanged.
        if (!isDeleted) deleteAppsFromGroupHideList()
    }

    private fun loadApps() {
        view?.showLoading()
        // The loading indicator is shown before the task starts. On success, a result that is not
        // a list becomes an empty list, so the view still gets showApps.
        loadAppsTask.execute(this, showSystemApps, onFailure = {
            Tools.logE(tag, "ERROR!!! loadApps(): $it")
            view?.onLoadFailed()
        }, onSuccess = { success ->
            @Suppress("UNCHECKED_CAST")
            val apps = success.result as? List<NotificationsIgnoredAppsItemModel> ?: emptyList()
            items.clear()
            apps.mapTo(items) { IgnoredAppNotificationItem(it) }
            view?.showApps(items, infoHidden)
        })
    }

    /** Opens the screen menu. */
    override fun loadIgnoredApps() {
        // The options are filtered when the menu opens, so onItemOptionSelected must see the same
        // flags to map a position correctly.
        view?.showAppsGroup(FileSizeHelper.getString(R.string.menu), getVisibleOptions())
    }

    override fun onAddAppClick() {
        // Adding an app only reloads the list; the ignore state itself changes through
        // onAppIgnoreChanged.
        loadApps()
    }

    /** Hides (true) or shows the info panel. */
    override fun onIgnoreAllChanged(isChecked: Boolean) {
        infoHidden = isChecked
        view?.updateInfoHidden(isChecked)
    }

    override fun onItemOptionSelected(dialogType: DialogType, position: Int): Boolean {
        // Other dialogs return false, so they are not counted as handled here.
        if (dialogType != DialogType.NOTIFICATION_HIDDEN_APPS_MENU) return false
        // An out-of-range position gives null and reaches the logging branch.
        when (val option = getVisibleOptions().getOrNull(position)) {
            // HIDE_INFO passes true, so the panel hides; SHOW_INFO passes false.
            OptionsMenuItem.SHOW_INFO, OptionsMenuItem.HIDE_INFO -> onIgnoreAllChanged(option == OptionsMenuItem.HIDE_INFO)
            OptionsMenuItem.SHOW_SYSTEM_APP, OptionsMenuItem.HIDE_SYSTEM_APP -> {
                // SHOW_SYSTEM_APP sets the flag true and HIDE_SYSTEM_APP sets it false; the reload
                // then applies the new filter.
                showSystemApps = option == OptionsMenuItem.SHOW_SYSTEM_APP
                loadApps()
            }
            else -> Tools.logE(tag, "Unhandled main option $position")
        }
        // Returns true for every position of this dialog, including unhandled ones.
        return true
    }

    override fun onAppIgnoreChanged(packageName: String, isIgnore: Boolean) {
        // A package with no row, such as a system app while those are hidden, gives -1. It is
        // still stored and tracked below.
        val index = items.indexOfFirst { (it.model as? NotificationsIgnoredAppsItemModel)?.packageName == packageName }
        if (index >= 0) {
            (items[index].model as NotificationsIgnoredAppsItemModel).selected = isIgnore
            view?.updateItem(index, items[index])
        }
        // Only apps switched on join the batch; switching one off takes it out again.
        if (isIgnore) {
            newlyIgnored.add(packageName)
            isDeleted = false
        } else {
            newlyIgnored.remove(packageName)
        }
        // The database write runs in the background through launchSafety, after the in-memory
        // state has changed.
        launchSafety {
            if (isIgnore) {
                ignoredAppRepository.insert(NotificationsIgnoredAppDb(packageName = packageName))
            } else {
                ignoredAppRepository.deleteByPkg(packageName)
            }
        }
        // Tells the calling screen the ignored list changed.
        view?.setResult(true)
    }

    /**
     * Takes the newly ignored apps off the grouped and hidden lists in the background.
     */
    fun deleteAppsFromGroupHideList(continuation: DeleteAppsFromGroupHideListContinuation? = null): Job {
        // Takes a snapshot, then clears the set, so the coroutine works on a fixed list and later
        // toggles start a new batch.
        val packages = newlyIgnored.toList()
        newlyIgnored.clear()
        // Returns the Job so a caller can wait for the deletes.
        return launchSafety {
            packages.forEach {
                groupedAppsRepository.deleteByPkg(it)
                hiddenAppsRepository.deleteByPkg(it)
            }
            // Runs only after every package has left both repositories.
            DeleteAppFromIgnoredListContinuation2(this@NotificationsHiddenAppsPresenter).invokeSuspend()
        }
    }
}
