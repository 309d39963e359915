/*
 * Handles an app uninstall. It works out the removed package from the uid, data or scheme input,
 * refreshes the lock service's app list and may show an after-uninstall notification, then hands
 * the rest of the cleanup to UninstallTrashSuspendLambda. Every path, including errors and a
 * package that cannot be resolved, returns Result.success, so WorkManager does not retry this
 * work.
 */
package code.jobs.services.workers

import android.annotation.SuppressLint
import android.content.Context
import androidx.work.WorkerParameters
import code.data.TrashType
import code.data.database.app.AppDBRepository
import code.jobs.services.LockAppUsageStatsService
import code.jobs.services.LockServiceAction
import code.jobs.tasks.apps.ClearAllDataByDeletedAppsTask
import code.jobs.tasks.cleaner.find.AppCacheScanner
import code.utils.AppState
import code.utils.interfaces.TaggedMarker
import code.utils.notifications.NotificationHelper
import code.utils.notifications.NotificationType
import code.utils.tools.Tools
import com.google.android.gms.internal.measurement.W1
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

class OnUninstallAppWorker(
    private val ctx: Context,
    workerParameters: WorkerParameters,
    val clearAllDataByDeletedAppsTask: ClearAllDataByDeletedAppsTask,
    val findCacheTask: AppCacheScanner,
    private val appDBRepository: AppDBRepository,
) : BaseForegroundCoroutineWorker(LockServiceAction.NOTIFICATIONS, ctx, workerParameters) {

    @SuppressLint("CheckResult")
    override suspend fun performWork(): Result {
        return try {
            // setForegroundSafely wraps the request in runCatching, so a refused foreground
            // request does not stop the work.
            setForegroundSafely()

            // A missing KEY_UID gives -1, which is still passed to getNameForUid.
            val uid = inputData.getInt("KEY_UID", -1)
            val dataStr = inputData.getString("KEY_DATA_STRING")
            // In the fallbacks below, a data string such as package:com.example.app gives
            // com.example.app, while a string without ':' is used whole because it is its own
            // fallback. If all three values are null, the worker returns success without doing
            // anything.
            val schemeStr = inputData.getString("KEY_SCHEME")

            // Without a name for the uid, take the package from the part after ':' of the data or scheme
            val appName: String = ctx.packageManager.getNameForUid(uid)
                ?: dataStr?.substringAfter(":", dataStr)
                ?: schemeStr?.substringAfter(":", schemeStr)
                ?: return Result.success()

            // Awaiting the async call inside withContext makes the notification step finish on the
            // IO dispatcher before the cleanup below starts.
            withContext(Dispatchers.IO) {
                async { notifyAppUninstalled(this@OnUninstallAppWorker, TrashType.UNINSTALL_APP, appName) }
            }.await()
            // Then the app's stored data goes, and the cache scan after it reports through checkTrash.
            coroutineScope { UninstallTrashSuspendLambda(this@OnUninstallAppWorker, appName).run(this) }

            Tools.Static.logD(getTAG(), "doWork() finished")
            Result.success()
        } catch (e: Throwable) {
            Tools.Static.logE(getTAG(), "ERROR!!! doWork()", e)
            Result.success()
        }
    }

    /** Tells about the uninstalled app when the cache scan after it found something to clean. */
    suspend fun checkTrash(data: TrashType, packageName: String) {
        // An empty TrashType is ignored, so only a non-empty result causes a second pass through
        // notifyAppUninstalled.
        if (data.isNotEmpty) notifyAppUninstalled(this, data, packageName)
    }

    /**
     * Failures are captured in the returned Result instead of being thrown, and the caller ignores
     * that Result, so the work continues without foreground status.
     */
    suspend fun setForegroundSafely() = runCatching { setForeground(getForegroundInfo()) }

    companion object : TaggedMarker {
        @JvmStatic
        suspend fun notifyAppUninstalled(
            worker: OnUninstallAppWorker,
            trashType: TrashType,
            uninstalledPackageName: String
        ) {
            Tools.Static.logD(worker.getTAG(), "notifyAppUninstalled($trashType)")

            try {
                // The app list is refreshed before the enabled check, so this happens even when
                // the notification is turned off, and a failure here is only logged.
                LockAppUsageStatsService.updateAppsList(AppState.AppProvider.app)
            } catch (e: Throwable) {
                Tools.Static.logE(worker.getTAG(), "ERROR: update LockAppUsageStatsService list apps", e)
            }

            if (NotificationType.AFTER_UNINSTALL_APP.isEnabled().not()) {
                return
            }

            // The stored app entry's name is preferred; a missing entry or a null or empty name
            // falls back to the package name.
            val title: String = worker.appDBRepository.getAll().firstOrNull {
                it.packageName == uninstalledPackageName
            }?.name.takeIf { it.isNullOrEmpty().not() } ?: uninstalledPackageName

            // The notification is skipped only when both the stored name and the package name are
            // empty.
            if (title.isNotEmpty()) {
                NotificationHelper.instance.showAfterUninstallNotification(title)
            }
        }

        override fun getTAG(): String =
            W1.r(this)
    }
}
