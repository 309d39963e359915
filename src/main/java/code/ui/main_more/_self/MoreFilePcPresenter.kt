/*
 * Starts and stops WebServerService from a card and puts a feature screen behind a permission
 * request. openSettings checks Wi‑Fi and the static isRunning flag, then either shows a status
 * dialog or sends START. openPrivacy sends STOP and resets the card, and onResume brings the card
 * back in line with isRunning. Both view models are tied to the view's activity, so they exist
 * only once a view is attached.
 */
package code.ui.main_more._self

import android.content.Context
import android.content.Intent
import android.net.wifi.WifiManager
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import code.data.AppFeature
import code.jobs.services.WebServerService
import code.ui._base.ActionsInterface
import code.ui._base.BasePresenter
import code.ui.widget.more.MoreFilePcCardView
import code.utils.AppState
import code.utils.managers.AnalyticsManager.AnalyticsEvent
import code.utils.permissions.PermissionLogic
import code.utils.tools.StorageTools
import code.utils.tools.Tools
import code.view_model.FeatureTabsViewModel
import code.view_model.OpenActionViewModel
import code.view_model.resetIfMatches
import com.belreren.permissions_manager.data.PermissionRequestBuilder
import com.belreren.permissions_manager.managers.LogicProvider

class MoreFilePcPresenter(viewModelFactory: ViewModelProvider.Factory) : BasePresenter<SelfView>(), SelfPresenter, ActionsInterface {

    val section: AnalyticsEvent = AnalyticsEvent.MORE_SECTION

    /**
     * Kotlin lazy caches its first result, so if the view or activity is null on first access,
     * this stays null for the presenter's lifetime; featureViewModel behaves the same way.
     */
    private val fileViewModel by lazy { view?.getBaseActivity()?.let { ViewModelProvider(it, viewModelFactory)[OpenActionViewModel::class.java] } }

    private val featureViewModel by lazy { view?.getBaseActivity()?.let { ViewModelProvider(it, viewModelFactory)[FeatureTabsViewModel::class.java] } }

    override fun trackScreen() {
        section.track()
    }

    override fun onResume() {
        super.onResume()
        fileViewModel.resetIfMatches(PresenterEventHandler(this))
        // Only the running case is restored here; when the server is off, the card keeps whatever
        // status it already shows.
        if (WebServerService.isRunning) {
            view?.showCardStatus(MoreFilePcCardView.Status.ON_STOP)
        }
    }

    override fun createPermissionData(logic: LogicProvider, result: Bundle?): PermissionRequestBuilder? {
        return when (logic) {
            PermissionLogic.FILE_PC -> PermissionRequestBuilder(logic).also {
                // A single lambda is passed to setCallbacks; it records FILE_PC_MANAGER as
                // selected before showing the features list.
                it.setCallbacks({
                    featureViewModel?.onFeatureSelected(AppFeature.FILE_PC_MANAGER)
                    view?.showFeatures()
                })
            }
            else -> {
                // Other permissions are handled by the base presenter; no request data is returned here
                super.createPermissionData(logic, result)
                null
            }
        }
    }

    override fun openAbout() {
        requestPermission(PermissionLogic.FILE_PC, null)
    }

    override fun openSettings() {
        // Wi‑Fi is checked before isRunning, so Wi‑Fi off with the server running still yields
        // WEB_SERVER_FAILED_CONNECTION; a missing WifiManager also counts as off, because the ?.
        // chain yields null, which is not true.
        val status = when {
            (AppState.AppProvider.app.getSystemService(Context.WIFI_SERVICE) as? WifiManager)?.isWifiEnabled != true -> {
                WebServerStatus.WEB_SERVER_FAILED_CONNECTION
            }
            else -> {
                when (WebServerService.isRunning) {
                    true -> {
                        WebServerStatus.WEB_SERVER_ALREADY_CONNECTED
                    }
                    else -> {
                        // Start path: the card goes to ON_TERMINATE, START is sent, then the card
                        // goes to ON_STOP and the method returns, so no dialog is shown; a start
                        // error is only logged, and the card still ends on ON_STOP.
                        view?.showCardStatus(MoreFilePcCardView.Status.ON_TERMINATE)
                        val app = AppState.AppProvider.app
                        Tools.log(WebServerService.LOG_TAG, "start()")
                        runCatching {
                            ContextCompat.startForegroundService(app, Intent(app, WebServerService::class.java).setAction("START"))
                        }.onFailure {
                            Tools.logE(WebServerService.LOG_TAG, "ERROR!!! startService()", it)
                        }
                        view?.showCardStatus(MoreFilePcCardView.Status.ON_STOP)
                        return
                    }
                }
            }
        }
        view?.showFeatureDialog(status)
    }

    override fun onFeatureClick(appFeature: AppFeature) {
        featureViewModel?.markFeatureLooked(appFeature)
    }

    override fun openPrivacy() {
        // Because of this guard, temp zips are deleted and STOP is sent only while the server
        // reports it is running.
        if (!WebServerService.isRunning) return
        StorageTools.deleteAllTempZips()
        val app = AppState.AppProvider.app
        Tools.log(WebServerService.LOG_TAG, "stop()")
        runCatching {
            // STOP is sent as an intent action through a foreground-service start, not
            // stopService; the card returns to ON_START even if this throws.
            ContextCompat.startForegroundService(app, Intent(app, WebServerService::class.java).setAction("STOP"))
        }.onFailure {
            Tools.logE(WebServerService.LOG_TAG, "ERROR!!! stopService()", it)
        }
        view?.showCardStatus(MoreFilePcCardView.Status.ON_START)
    }

}
