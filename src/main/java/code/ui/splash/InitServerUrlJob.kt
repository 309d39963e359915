/*
 * Picks a reachable API server domain before the splash screen continues. It first checks the
 * saved domain and proceeds at once if that check succeeds. Otherwise it loads a domain list, with
 * a timeout chosen from a resource flag and a ping, and launches one check per domain in the given
 * scope. The first successful check takes a mutex, cancels the unfinished checks, saves its
 * domain, rebuilds the AppState URLs and calls proceedToApp. If the app instance is not
 * initialized or the list is empty, it proceeds without changing any URL.
 */
package code.ui.splash

import antivirus.virus.cleaner.clean.vpn.booster.R
import code.AntivirusCleanerApp
import code.network.NetworkResult
import code.utils.AppSettings
import code.utils.AppState
import code.utils.FileSizeHelper as ResourcesProvider
import code.utils.managers.ServerUrlsManager
import code.utils.tools.Tools
import com.belreren.vpnlib.VpnManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

class InitServerUrlJob(private val presenter: SplashPresenterImpl) {

    suspend operator fun invoke(scope: CoroutineScope) {
        val domain = AppSettings.SettingKey.CURRENT_SERVER_DOMAIN
            .getValueOrDefault("api-host.example")
        // Each check sends the domain with a label from prependRandomLabel in front of it, not the
        // bare stored domain.
        val domainCheckResponse = presenter.apiRepository.checkDomain(ServerUrlsManager.prependRandomLabel(domain))
        if (domainCheckResponse is NetworkResult.Success) {
            presenter.proceedToApp()
        } else {
            // When the app instance is not initialized, the fallback search is skipped and the
            // screen goes on with the current URLs.
            if (!AntivirusCleanerApp.instance.isInitialized) {
                presenter.proceedToApp()
                return
            }
            //Loading list of not banned domains
            val baseMaxTimeout = 500
            var maxTimeOut: Int = baseMaxTimeout
            // If the resource lookup or the ping throws, maxTimeOut stays at 500, the value it was
            // given before the block.
            runCatching {
                if (ResourcesProvider.getResources().getBoolean(R.bool.domain_may_be_banned)) {
                    // Resulting timeout is 500 by default or on failure, 2000 when the ping fails
                    // (a negative value), otherwise 10000.
                    maxTimeOut = if (withContext(Dispatchers.IO) { VpnManager.pingTime("8.8.8.8") } < 0
                    ) baseMaxTimeout * 4 else 20 * baseMaxTimeout
                }
            }.onFailure { e -> Tools.Static.logException(presenter.getTag(),
                "ERROR!!! getMaxTimeoutForGoogleStorageRequest()", e) }
            // The timeout is passed in the unit loadDomainsFromGoogleStorage expects, as a Long.
            val notBannedDomains = ServerUrlsManager.loadDomainsFromGoogleStorage(maxTimeOut.toLong())
            if (notBannedDomains.isEmpty()) {
                presenter.proceedToApp()
                return
            }
            val mutexForStartApp = Mutex()
            val checkJobs = mutableListOf<Job>()
            // Checks are launched in the caller's scope and are not awaited, so invoke can return
            // before any check ends, and proceedToApp is then called from inside a job.
            notBannedDomains.forEach { domainToCheck ->
                checkJobs.add(
                    scope.launch jobChecking@ {
                        val domainResponse = presenter.apiRepository.checkDomain(ServerUrlsManager.prependRandomLabel(domainToCheck))
                        if (domainResponse !is NetworkResult.Success) {
                            // A failing check counts the jobs that are no longer active. For
                            // example, with 3 domains and 2 jobs already finished, 2 == 3 - 1, so
                            // this is the last result and the app proceeds.
                            if (checkJobs.count { !it.isActive } == checkJobs.size - 1) {
                                // we are here if all other domains is checked and  are without success
                                presenter.proceedToApp()
                            }
                            return@jobChecking
                        }
                        // The mutex keeps two successful checks from updating the domain and URLs
                        // at the same time.
                        mutexForStartApp.withLock {
                            checkJobs.filter { !it.isCompleted }.forEach { checkJob -> checkJob.cancel() }
                            AppSettings.SettingKey.CURRENT_SERVER_DOMAIN.setValue(domainToCheck)
                            // baseUrl is rebuilt from the stored value with a new label in front,
                            // and apiUrl and termsUrl are then derived from baseUrl.
                            AppState.baseUrl = "https://${ServerUrlsManager.prependRandomLabel(AppSettings.SettingKey.CURRENT_SERVER_DOMAIN.getValueOrDefault("api-host.example"))}"
                            AppState.apiUrl = "${AppState.baseUrl}/api/"
                            AppState.termsUrl = "${AppState.baseUrl}/api/terms/antivirus_virus_cleaner_clean_vpn_booster"
                            presenter.onUrlsUpdated()
                            presenter.proceedToApp()
                        }
                    }
                )
            }
        }
    }
}
