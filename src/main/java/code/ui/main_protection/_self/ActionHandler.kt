/*
 * Maps each OpenAction from the view model onto presenter and view calls and returns a Boolean to
 * the caller. Most open actions first set presenter.resumed to false and then drive the view: the
 * results screen, a title, the empty state, hidden content or a threat type. The presenter's view
 * may be null, and then every view call is skipped. NoOpenAction does not open anything; it checks
 * settings and permissions to decide whether to show the disabled-protection warning.
 */
package code.ui.main_protection._self

import antivirus.virus.cleaner.clean.vpn.booster.R
import code.data.ThreatType
import code.utils.AppSettings
import code.utils.AppState
import code.utils.FileSizeHelper
import code.view_model.OpenActionViewModel
import com.belreren.permissions_manager.PermissionType
import com.belreren.permissions_manager.data.PermissionItem
import com.belreren.permissions_manager.managers.PermissionsManager

class ActionHandler(
    private val presenter: ProtectionPresenter2
) : (OpenActionViewModel.OpenAction) -> Boolean {
    /**
     * result starts as true and becomes false only for OpenGroupedNotifications,
     * OpenVirusThreatsListFragmentFromNotification and any unmatched action.
     */
    override fun invoke(action: OpenActionViewModel.OpenAction): Boolean {
        var result = true
        // Read once so that each branch uses the same nullable view. The rescan branch reads
        // presenter.view again instead.
        val view = presenter.view
        when (action) {
            is OpenActionViewModel.OpenAntivirusResults -> {
                presenter.resumed = false
                view?.openAntivirusResults()
            }
            is OpenActionViewModel.OpenLockApps -> {
                presenter.resumed = false
                view?.showTitle(action.installedAppName)
            }
            is OpenActionViewModel.OpenGroupNotifications -> {
                presenter.resumed = false
                view?.showEmptyState()
            }
            is OpenActionViewModel.OpenGroupedNotifications -> {
                presenter.resumed = false
                view?.showEmptyState()
                result = false
            }
            is OpenActionViewModel.OpenRealTimeProtection -> {
                presenter.resumed = false
                view?.hideContent()
            }
            is OpenActionViewModel.OpenRealTimeProtectionWithScan -> {
                presenter.resumed = false
                // The rescan runs only with the LORLEBEX permission. The content is hidden either
                // way.
                if (PermissionType.LORLEBEX.isGranted(AppState.AppProvider.app, null)) {
                    presenter.showStatus(true, true, "", false)
                }
                presenter.view?.hideContent()
            }
            is OpenActionViewModel.NoOpenAction -> {
                // When confidentialityInfoHidden is set and SHOW_NOTIFICATIONS is granted, this
                // returns true at once and skips the warning check below.
                if (AppSettings.confidentialityInfoHidden.value) {
                    val permission = PermissionItem(
                        PermissionType.SHOW_NOTIFICATIONS,
                        FileSizeHelper.getString(R.string.permission_reason_show_notifications_for_smart_panel),
                        null
                    )
                    val isGranted = PermissionsManager.isGranted(
                        AppState.AppProvider.app,
                        listOf(permission)
                    )
                    if (isGranted) return true
                }
                // The prompt needs both the warning-dialog setting and the LORLEBEX permission.
                if (AppSettings.DialogPref.WARNING_ABOUT_DISABLED_PROTECTION_DIALOG.canShow.value && PermissionType.LORLEBEX.isGranted(
                        view?.activity ?: AppState.AppProvider.app, null
                    )
                ) {
                    view?.showDisabledProtectionWarning()
                }
            }
            is OpenActionViewModel.OpenVirusThreatsListFragmentFromNotification -> {
                presenter.resumed = false
                view?.setThreatType(ThreatType.VIRUS)
                result = false
            }
            is OpenActionViewModel.OpenProtectionFragment -> {
                // Unlike the other open branches, this one leaves presenter.resumed unchanged.
                view?.hideProgress()
            }
            else -> result = false
        }
        return result
    }
}
