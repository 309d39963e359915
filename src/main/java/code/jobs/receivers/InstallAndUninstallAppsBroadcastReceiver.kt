/*
 * Turns package install and full-removal broadcasts into one-time WorkManager jobs that run the
 * install or uninstall worker, with the package UID, data string and scheme as input. Each kind
 * goes into its own uniquely named chain with APPEND_OR_REPLACE, so a burst of broadcasts queues
 * behind the pending work instead of running in parallel. Removal work is skipped while a recent
 * cache-clear action or the after-uninstall notification's next show time says it is too soon.
 */
package code.jobs.receivers

import android.content.Context
import android.content.Intent

import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.OutOfQuotaPolicy
import androidx.work.impl.WorkManagerImpl
import androidx.work.workDataOf

import code.jobs.services.workers.OnInstallAppWorker
import code.jobs.services.workers.OnUninstallAppWorker
import code.utils.AppState.AppProvider
import code.utils.AppSettings
import code.utils.notifications.NotificationType
import code.utils.tools.Tools

import com.google.android.gms.internal.measurement.W1

class InstallAndUninstallAppsBroadcastReceiver : BaseReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        intent.action
        when (intent.action) {
            Intent.ACTION_PACKAGE_ADDED -> {
                val data = workDataOf(
                    "KEY_UID" to intent.getIntExtra(Intent.EXTRA_UID, -1),
                    "KEY_DATA_STRING" to intent.dataString,
                    "KEY_SCHEME" to intent.scheme,
                    "KEY_IS_APP_UPDATE" to (intent.extras != null && intent.extras!!.containsKey(Intent.EXTRA_REPLACING) && intent.extras
                        ?.getBoolean(Intent.EXTRA_REPLACING) == true)
                )
                WorkManagerImpl.getInstance(AppProvider.app)
                    .enqueueUniqueWork(
                        "NOTIFICATION_ON_INSTALL_APP_WORK_NAME", ExistingWorkPolicy.APPEND_OR_REPLACE,
                        OneTimeWorkRequest.Builder(OnInstallAppWorker::class.java)
                            .addTag("WORK_WITH_NOTIFICATION_ON_INSTALL_APP_REQUEST_TAG")
                            .setExpedited(OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST).setInputData(data).build()
                    ).state.observeForever { }
            }
            // Any Throwable from the checks or the enqueueing is logged in the catch below and not
            // thrown out of onReceive.
            Intent.ACTION_PACKAGE_FULLY_REMOVED -> try {
                // The default gap is 14400000 ms (four hours): if the cache-clear action ran at
                // 10:00, removals before 14:00 enqueue nothing.
                if (NotificationType.CLEAR_CACHE.getLastActionTime() + AppSettings.SettingKey.PREF_TIME_SHOW_PERIODICAL_NOTIFICATION_AFTER_ACTION.getLong(14400000L) > System.currentTimeMillis()
                    || NotificationType.AFTER_UNINSTALL_APP.getNextShowTime() > System.currentTimeMillis()
                ) {
                    return
                }
                val data = workDataOf(
                    "KEY_UID" to intent.getIntExtra(Intent.EXTRA_UID, -1),
                    "KEY_DATA_STRING" to intent.dataString,
                    "KEY_SCHEME" to intent.scheme, )
                WorkManagerImpl.getInstance(AppProvider.app)
                    .enqueueUniqueWork(
                        "NOTIFICATION_ON_UNINSTALL_APP_WORK_NAME",
                        ExistingWorkPolicy.APPEND_OR_REPLACE,
                        OneTimeWorkRequest.Builder(OnUninstallAppWorker::class.java)
                            .addTag("WORK_WITH_NOTIFICATION_ON_UNINSTALL_APP_REQUEST_TAG")
                            .setExpedited(OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST)
                            .setInputData(data)
                            .build()
                    ).state.observeForever { }
            } catch (e: Throwable) {
                Tools.Static.logFailure(W1.r(OnUninstallAppWorker), "ERROR!!! start()", e)
            }
            else ->{}
        }
    }
}
