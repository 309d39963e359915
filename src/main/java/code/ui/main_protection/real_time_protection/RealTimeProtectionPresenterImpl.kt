/*
 * Drives the real-time protection screen from the REAL_TIME_PROTECTION_ENABLE setting and
 * RealTimeProtectionTask. onSettingsClick shows the switch state, then either asks for
 * notification permission or runs the task and shows its results between the SCANNING and SUCCESS
 * panels. onRealTimeChanged stores the switch. The info panel flag lives only in this presenter,
 * and menu positions resolve against the option list filtered when the menu opens.
 */
package code.ui.main_protection.real_time_protection

import android.content.Intent
import android.provider.Settings
import androidx.lifecycle.ViewModelProvider
import antivirus.virus.cleaner.clean.vpn.booster.R
import code.data.OptionsMenuItem
import code.jobs.tasks.antivirus.RealTimeProtectionTask
import code.ui._base.BasePresenter
import code.utils.AppSettings
import code.utils.FileSizeHelper
import code.utils.interfaces.DialogType
import code.utils.managers.SmartPanelManager
import code.utils.tools.Tools
import kotlinx.coroutines.Job

/**
 * Real-time protection: its switch, and the apps it checked on install, newest first. Without
 * permission to show notifications the screen asks for it instead.
 */
class RealTimeProtectionPresenterImpl(
    private val realTimeProtectionTask: RealTimeProtectionTask,
    viewModelFactory: ViewModelProvider.Factory
) : BasePresenter<RealTimeProtectionView>(), RealTimeProtectionPresenter {

    /**
     * Held in memory only, so a new presenter starts with the panel shown.
     */
    private var infoHidden = false
    /**
     * The running load, which a later onSettingsClick cancels so only the newest results reach the
     * view.
     */
    private var loadJob: Job? = null

    private val options by lazy { listOf(OptionsMenuItem.SHOW_INFO, OptionsMenuItem.HIDE_INFO) }

    /**
     * Keeps exactly one of the pair: HIDE_INFO while the panel shows, SHOW_INFO once it is hidden.
     */
    private fun getVisibleOptions(): List<OptionsMenuItem> = options.filter {
        when (it) {
            OptionsMenuItem.SHOW_INFO -> infoHidden
            OptionsMenuItem.HIDE_INFO -> !infoHidden
            else -> true
        }
    }

    /**
     * Reads false when the setting was never stored.
     */
    private fun isEnabled() = AppSettings.SettingKey.REAL_TIME_PROTECTION_ENABLE.getBoolean(false)

    /** Brings the switch and the list up to date; the screen calls it on each resume. */
    override fun onSettingsClick() {
        val view = view ?: return
        // The switch is brought up to date even when permission is missing.
        view.setScanEnabled(isEnabled())
        // Without permission no load runs; the notify toggle is off and the permission panel
        // shows.
        if (!AppSettings.isPermissionAllowed()) {
            view.setNotifyEnabled(false)
            view.showDialog(RealTimeProtectionState.NEED_PERMISSIONS)
            return
        }
        // SCANNING stays up until one of the callbacks below replaces it.
        view.showDialog(RealTimeProtectionState.SCANNING)
        loadJob?.cancel()
        // The callbacks read this.view again rather than the local view captured before the load
        // started. On failure the list is emptied and SUCCESS shown, so the screen leaves the scan
        // animation.
        loadJob = realTimeProtectionTask.execute(this, 0, onFailure = {
            Tools.logE(tag, "ERROR!!! load real-time protection results: $it")
            this.view?.showItems(emptyList(), infoHidden)
            this.view?.showDialog(RealTimeProtectionState.SUCCESS)
        }, onSuccess = { success ->
            this.view?.run {
                // Copies the results into a new list for the view.
                showItems(ArrayList<Any>(success.result), infoHidden)
                // The notify toggle turns on only after a load made with permission succeeds.
                setNotifyEnabled(true)
                showDialog(RealTimeProtectionState.SUCCESS)
            }
        })
    }

    override fun onRealTimeChanged(isChecked: Boolean) {
        // Stored first, so the next onSettingsClick sees the new value.
        AppSettings.SettingKey.REAL_TIME_PROTECTION_ENABLE.setValue(isChecked)
        if (isChecked) {
            // SmartPanelManager is enabled and the message shown only when switching on.
            SmartPanelManager.enable()
            view?.showMessage(FileSizeHelper.getString2(R.string.protection_successfully_enabled), false)
        }
        view?.setScanEnabled(isChecked)
    }

    /** Hides (true) or shows the info panel above the list. */
    override fun onScanChanged(isChecked: Boolean) {
        // The flag decides which info option the menu offers next time.
        infoHidden = isChecked
        view?.setProtectionEnabled(isChecked)
    }

    /** Opens the screen menu. */
    override fun loadSettings() {
        // Options are filtered now; onItemOptionSelected filters again with the same flag to map
        // the position.
        view?.showAppsList(FileSizeHelper.getString(R.string.menu), getVisibleOptions())
    }

    override fun onItemOptionSelected(dialogType: DialogType, position: Int): Boolean {
        // Returns false for other dialogs and true for every position of this one.
        if (dialogType != DialogType.REAL_TIME_PROTECTION_MENU) return false
        when (getVisibleOptions().getOrNull(position)) {
            // SHOW_INFO passes false and HIDE_INFO passes true, matching the flag's meaning.
            OptionsMenuItem.SHOW_INFO -> onScanChanged(false)
            OptionsMenuItem.HIDE_INFO -> onScanChanged(true)
            else -> Tools.logE(tag, "Unhandled main option $position")
        }
        return true
    }

    /** Opens the app's notification settings, where showing notifications is allowed. */
    override fun checkReferral(allow: Boolean) {
        if (!allow) return
        // Needs the activity for the package name; without one nothing opens.
        val packageName = view?.getActivity()?.packageName ?: return
        val intent = Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
            .putExtra(Settings.EXTRA_APP_PACKAGE, packageName)
        // Request code 0 is passed with the intent.
        Tools.startActivityForResult(view, intent, 0)
    }
}
