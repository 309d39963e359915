/*
 * Removes every stored trace of apps, given by package name, once they are gone: their preference
 * entries first, then the live antivirus results, then rows in six database repositories. doWork
 * is the BaseTask entry point; it casts its untyped input to a list of package names and passes it
 * to clearAllData. Preference and in-memory changes finish on the caller's context before any
 * database delete starts. A null or empty list does nothing.
 */
package code.jobs.tasks.apps

import code.data.database.antivirus.IgnoredThreatsRepository
import code.data.database.antivirus.VirusThreatDBRepository
import code.data.database.app.AppDBRepository
import code.data.database.app.IgnoredListAppDBRepository
import code.data.database.app.IgnoredListUnusedAppsDBRepository
import code.data.database.notificaions.NotificationsIgnoredAppDBRepository
import code.jobs.tasks._base.BaseTask
import code.jobs.tasks._base.FailureThrower
import code.jobs.tasks._base.ResultCallback
import code.utils.AppState
import code.utils.tools.PreferenceStore
import code.utils.tools.Tools
import com.google.android.gms.internal.measurement.W1
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

/**
 * Holds only the six injected repositories, and each is asked to delete by the same package-name
 * list.
 */
open class ClearAllDataByDeletedAppsTask(
    private val appDb: AppDBRepository,
    private val virusThreatDb: VirusThreatDBRepository,
    private val ignoredThreatsDb: IgnoredThreatsRepository,
    private val ignoredListAppDb: IgnoredListAppDBRepository,
    private val ignoredListUnusedAppsDb: IgnoredListUnusedAppsDBRepository,
    private val notificationsIgnoredAppDb: NotificationsIgnoredAppDBRepository
) : BaseTask<Any?, Any?, Any?, BaseTask.BaseTaskProgress>() {

    /**
     * Database failures are logged, not thrown, so the call returns normally even if every delete
     * fails.
     */
    suspend fun clearAllData(apps: List<String>?, resultCallback: ResultCallback, failureThrower: FailureThrower) {
        coroutineScope {
            if (apps == null) return@coroutineScope
            if (apps.isEmpty()) return@coroutineScope

            // The preference steps run in this order: remove ignored entries, strip the apps from
            // the set stored under appsKey, then call finish.
            PreferenceStore.removeIgnored(apps)
            // A set makes the subtraction below a set difference, so stored {a, b, c} minus {b}
            // leaves {a, c}, and duplicates in apps collapse.
            val deletedApps = apps.toSet()
            PreferenceStore.update(PreferenceStore.appsKey, true) { it - deletedApps }
            PreferenceStore.finish(apps)
            val result = AppState.AppProvider.mainDataManager.antivirusResults
            // When no results are held, this step is skipped and only storage is cleaned;
            // otherwise sections are rebuilt before each package's threats are dropped.
            result.valueSure()?.let {
                it.reInitConfidentialitySections()
                apps.forEach { packageName ->
                    it.removeVirusByPackage(packageName)
                }
            }
            // Each repository is cleaned independently; a failure is logged and the rest still run
            withContext(Dispatchers.IO) {
                // The deletes run one after another in this order, off the caller's thread.
                try {
                    appDb.deleteAllByPackageNames(apps)
                } catch (e: Throwable) {
                    // The names are joined with ", ", so ["a", "b"] logs "ERROR:
                    // deleteFromAppDB(a, b)".
                    Tools.Static.logE(
                        W1.r(this@ClearAllDataByDeletedAppsTask), "ERROR: deleteFromAppDB(${apps.joinToString()})",
                        e
                    )
                }
                try {
                    // This repository uses deleteAll rather than deleteAllByPackageNames, with the
                    // same list.
                    virusThreatDb.deleteAll(apps)
                } catch (e: Throwable) {
                    Tools.Static.logE(
                        W1.r(this@ClearAllDataByDeletedAppsTask), "ERROR: deleteFromVirusThreatDB(${apps.joinToString()})",
                        e
                    )
                }
                try {
                    ignoredThreatsDb.deleteAllByPackageNames(apps)
                } catch (e: Throwable) {
                    Tools.Static.logE(
                        W1.r(this@ClearAllDataByDeletedAppsTask), "ERROR: deleteFromIgnoredThreatsDB(${apps.joinToString()})",
                        e
                    )
                }
                try {
                    ignoredListAppDb.deleteAllByPackageNames(apps)
                } catch (e: Throwable) {
                    Tools.Static.logE(
                        W1.r(this@ClearAllDataByDeletedAppsTask), "ERROR: deleteFromIgnoredListAppDB(${apps.joinToString()})",
                        e
                    )
                }
                try {
                    ignoredListUnusedAppsDb.deleteAllByPackageNames(apps)
                } catch (e: Throwable) {
                    Tools.Static.logE(
                        W1.r(this@ClearAllDataByDeletedAppsTask), "ERROR: deleteFromIgnoreUnusedAppsListDB(${apps.joinToString()})",
                        e
                    )
                }
                try {
                    notificationsIgnoredAppDb.deleteAllByPackageNames(apps)
                } catch (e: Throwable) {
                    Tools.Static.logE(
                        W1.r(this@ClearAllDataByDeletedAppsTask), "ERROR: deleteFromNotificationsIgnoredAppDb(${apps.joinToString()})",
                        e
                    )
                }
            }
        }
    }

    override suspend fun doWork(resultCallback: ResultCallback, failureThrower: FailureThrower, data: Any?): Any? {
        // The cast is unchecked. Null ends at the early return, and a non-list value throws
        // ClassCastException. The result is Unit.
        @Suppress("UNCHECKED_CAST")
        return clearAllData(data as List<String>?, resultCallback, failureThrower)
    }
}
