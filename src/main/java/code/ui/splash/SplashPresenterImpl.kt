/*
 * Runs the splash startup. On create it clears two notification tables and starts server address
 * initialization, each in its own coroutine. When the address changes, onUrlsUpdated rebuilds the
 * API client, repository and app component. proceedToApp then either asks the view to offer an
 * update or shows the loading splash, and the agreement and openScreen methods act on the same
 * configured update.
 */
package code.ui.splash

import code.data.database.notificaions.LastNotificationsDBRepository
import code.data.database.notificaions.NotificationsHistoryDBRepository
import code.di.AppComponentImpl
import code.di.AppModule
import code.network.ApiRepository
import code.network.base.RestClient
import code.ui._base.BaseActivity
import code.ui._base.BasePresenter
import code.utils.AppSettings
import code.utils.AppState
import code.utils.tools.Tools
import kotlinx.coroutines.launch

/**
 * Splash presenter: clears old notification records, checks the server address (InitServerUrlJob)
 * and then opens the app, or first offers the update the app configuration names.
 */
class SplashPresenterImpl(
    private val restClient: RestClient,
    var apiRepository: ApiRepository,
    val notificationsHistoryRepository: NotificationsHistoryDBRepository,
    val lastNotificationsRepository: LastNotificationsDBRepository,
) : BasePresenter<SplashView>(), SplashPresenter {

    fun getTag(): String = getTAG()

    override fun onCreate() {
        super.onCreate()
        // The three jobs start side by side, so neither clearing waits for the other or for the
        // address check.
        launch { ClearLastNotificationsDbJob(this@SplashPresenterImpl)() }
        launch { ClearNotificationsHistoryDbJob(this@SplashPresenterImpl)() }
        // Inside launch, this is the new coroutine's own scope, and that is what InitServerUrlJob
        // receives.
        launch { InitServerUrlJob(this@SplashPresenterImpl)(this) }
    }

    /**
     * The server address changed: the API client and the app's graph are built again on it.
     */
    fun onUrlsUpdated() {
        // createApi comes first so that apiService, read on the next line, belongs to the client
        // built for the new address.
        restClient.createApi(AppState.apiUrl)
        apiRepository = ApiRepository(restClient.apiService)
        AppState.AppProvider.app.appComponent = AppComponentImpl(AppModule())
    }

    /**
     * Offers the configured update when this version is in its range and older than it; otherwise
     * opens the main screen.
     */
    fun proceedToApp() {
        val update = AppSettings.getConfig().update
        val version = Tools.getVersionCode()
        // Worked case: version 40 with update version 45 and range 30..50 offers the update, while
        // version 45 or 25 goes on to the loading splash. Both range ends are inclusive.
        if (update != null && version < update.version && version in update.versionMin..update.versionMax) {
            view?.navigateNext(update.isBlocking())
        } else {
            view?.showLoadingSplash()
        }
    }

    /**
     * True when the app may be used without updating, that is, the update does not block.
     */
    override fun isAgreementAccepted(): Boolean = AppSettings.getConfig().update?.isBlocking() != true

    override fun onAgreementChanged(accepted: Boolean) {
        if (accepted) view?.showLoadingSplash() else view?.finishSplash()
    }

    /**
     * Opens the update: the store page of the package, or the given address.
     */
    override fun openScreen(activity: BaseActivity<*>) {
        // Without a configured update nothing opens.
        val update = AppSettings.getConfig().update ?: return
        if (update.urlIsPackageName()) {
            Tools.openMarket(-1, activity, update.url)
        } else {
            Tools.openMoreApps(activity, update.packageName, update.url)
        }
    }
}
