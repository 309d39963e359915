/*
 * Drives the app lock list screen. refreshLockState reads the stored key type and key off the main
 * thread, picks a LockFilterOptions through LockAppsTools, shows it, and loads the app list only
 * for NO_KEY or UNLOCKED. isUnlocked and needShowLockScreen decide whether an existing key still
 * has to be entered; onUnlocked, onLockSettingsResult and changeLockType all end in
 * refreshLockState. Toggling an app writes or deletes a LockDB row and starts
 * LockAppUsageStatsService, and the enable switch is the LOCK_APPS_ENABLED preference.
 */
package code.ui.main_protection.lock._self

import android.os.Bundle
import antivirus.virus.cleaner.clean.vpn.booster.R
import code.data.LockAppItem
import code.data.LockType
import code.data.OptionsMenuItem
import code.data.database.key.LockKeyDBRepository
import code.data.database.lock.LockDB
import code.data.database.lock.LockDBRepository
import code.jobs.services.LockAppUsageStatsService
import code.jobs.tasks.lock.LockAppsTask
import code.list.item.LockAppListItem
import code.ui._base.BasePresenter
import code.utils.AppSettings
import code.utils.AppState
import code.utils.FileSizeHelper
import code.utils.interfaces.DialogType
import code.utils.tools.LockAppsTools
import code.utils.tools.Tools
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The list of apps to lock. While a key exists the list opens only after the key is entered; the
 * switch turns the app lock on and off.
 */
class SectionAppLockPresenter(
    private val lockAppsTask: LockAppsTask,
    private val lockKeyRepository: LockKeyDBRepository
) : BasePresenter<LockSettingsView>(), LockSettingsPresenter {

    /** The stored locked apps. */
    val repository: LockDBRepository
        get() = lockAppsTask.lockRepository

    /**
     * The last state chosen by refreshLockState; getLockState returns it.
     */
    private var lockState = LockFilterOptions.NO_KEY
    private var lockType = LockType.NONE
    /**
     * Only onUnlocked sets this, and nothing here clears it, so the key is asked for once per
     * presenter.
     */
    private var isUnlocked = false
    /**
     * When false, the key is not asked for even if one exists.
     */
    private var needShowLockScreen = true
    /**
     * Also decides which of SHOW_INFO and HIDE_INFO the menu offers.
     */
    private var infoClosed = false
    private var items: List<LockAppListItem> = emptyList()
    /**
     * Kept so that a new load cancels the one still running.
     */
    private var loadJob: Job? = null

    private val options by lazy {
        listOf(
            OptionsMenuItem.SELECT_ALL,
            OptionsMenuItem.DESELECT_ALL,
            OptionsMenuItem.SHOW_INFO,
            OptionsMenuItem.HIDE_INFO,
            OptionsMenuItem.PROPERTIES
        )
    }

    /**
     * Drops whichever info entry doesn't apply, so menu indexes shift. With infoClosed true the
     * list is SELECT_ALL, DESELECT_ALL, SHOW_INFO, PROPERTIES, and index 3 is PROPERTIES.
     */
    private fun getVisibleOptions(): List<OptionsMenuItem> = options.filter {
        when (it) {
            OptionsMenuItem.SHOW_INFO -> infoClosed
            OptionsMenuItem.HIDE_INFO -> !infoClosed
            else -> true
        }
    }

    /** Runs block on the main thread in the presenter's scope. */
    fun runInScope(block: suspend CoroutineScope.() -> Unit): Job = launchCoroutine(block = block)

    override fun onStart() {
        super.onStart()
        refreshLockState()
    }

    /**
     * Reads the stored key and shows the key entry, or the list once unlocked or when no key
     * exists.
     */
    private fun refreshLockState() {
        launch {
            val (type, key) = withContext(Dispatchers.IO) { lockKeyRepository.getTypeAndKey() }
            lockType = type
            // The key counts as entered when the screen is unlocked or when showing the lock
            // screen is turned off.
            lockState = LockAppsTools.getCurrentState(isUnlocked || !needShowLockScreen, type)
            view?.showFilterDialog(lockState, key)
            view?.setToggles(AppSettings.isLockEnabled(), type != LockType.NONE)
            // Key-entry states leave the list unloaded until onUnlocked refreshes again.
            if (lockState == LockFilterOptions.NO_KEY || lockState == LockFilterOptions.UNLOCKED) loadApps()
        }
    }

    override fun updateState() = refreshLockState()

    override fun loadApps() {
        view?.showLoading()
        loadJob?.cancel()
        // Both outcomes clear the search. Only success replaces items, so after a failure,
        // select-all still works on the previous list.
        loadJob = lockAppsTask.execute(this, false, onFailure = {
            Tools.logE(tag, "ERROR!!! loadApps(): $it")
            view?.clearSearch()
        }, onSuccess = { success ->
            items = success.result
            view?.showLockApps(items, infoClosed)
            view?.clearSearch()
        })
    }

    override fun onUnlocked() {
        isUnlocked = true
        refreshLockState()
    }

    override fun setNeedShowLockScreen(enabled: Boolean) {
        needShowLockScreen = enabled
    }

    /** The lock settings screen came back; the key may have changed. */
    override fun onLockSettingsResult(state: Bundle) {
        refreshLockState()
    }

    override fun toggleLockApp(lockAppItem: LockAppItem) {
        // Read before launching, so the coroutine uses the values from the moment of the tap.
        val selected = lockAppItem.selected
        val packageName = lockAppItem.process.appPackage
        launchSafety {
            // A selected item is stored as locked and an unselected one is removed; after the
            // change the usage-stats service is started.
            if (selected) repository.add(LockDB(lockedAppPackage = packageName)) else repository.delete(packageName)
            runInScope { LockAppUsageStatsService.start(view?.getContextProvider()?.getContext()) }
        }
    }

    /** The app lock switch. */
    override fun setShowIcons(show: Boolean) {
        // Writes the same preference that changeLockType sets to false when the key is removed.
        // The service is started only when turning the lock on.
        AppSettings.getPreferences().edit().putBoolean("LOCK_APPS_ENABLED", show).apply()
        view?.setToggles(show, lockType != LockType.NONE)
        if (show) LockAppUsageStatsService.start(AppState.AppProvider.app)
    }

    override fun setInfoClosed(enabled: Boolean) {
        infoClosed = enabled
        view?.setLoading(enabled)
    }

    override fun onMenuClick() {
        view?.showSection(FileSizeHelper.getString(R.string.menu), getVisibleOptions())
    }

    override fun onDialogResult(type: DialogType, index: Int): Boolean {
        if (type != DialogType.SECTION_APP_LOCK_MENU) return false
        when (getVisibleOptions().getOrNull(index)) {
            OptionsMenuItem.SELECT_ALL, OptionsMenuItem.DESELECT_ALL -> {
                // Looked up again in the same filtered list, so the index the dialog reported maps
                // to the same entry.
                val select = getVisibleOptions()[index] == OptionsMenuItem.SELECT_ALL
                AppSettings.SettingKey.PREFS_LOCK_APPS_FIRST_USER_CHOOSE.set(true)
                // Built from the list as it is loaded now; the reload afterwards shows the stored
                // result.
                val apps = items.map { LockDB(lockedAppPackage = it.model.item.process.appPackage) }
                launchSafety {
                    setSelectedForAll(this@SectionAppLockPresenter, select, apps)
                    withContextSafety { loadApps() }
                }
            }
            OptionsMenuItem.SHOW_INFO -> setInfoClosed(false)
            OptionsMenuItem.HIDE_INFO -> setInfoClosed(true)
            OptionsMenuItem.PROPERTIES -> view?.openLockAppsSettings()
            else -> Tools.logE(tag, "Unhandled main option $index")
        }
        return true
    }

    /**
     * Stores a new key; NONE removes the key, which also turns the lock off.
     */
    override fun changeLockType(lockType: LockType, key: String, createNow: Boolean) {
        launchSafety {
            // Saving before the refresh means refreshLockState reads the new type and key.
            lockKeyRepository.saveKey(lockType.code, key)
            if (lockType == LockType.NONE) {
                AppSettings.getPreferences().edit().putBoolean("LOCK_APPS_ENABLED", false).apply()
            }
            withContextSafety { refreshLockState() }
        }
    }

    override fun getFilterOptionName(): Int = R.string.text_trash_list_apps

    override fun getLockState(): LockFilterOptions = lockState
}
