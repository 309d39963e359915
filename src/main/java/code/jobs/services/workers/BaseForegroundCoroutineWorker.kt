/*
 * Base for workers that can run in the foreground. doWork is sealed so that it logs the chosen
 * notification, runs the subclass's performWork and logs how long that took. getForegroundInfo
 * builds the foreground notification from the worker's LockServiceAction and is the only place
 * notificationInfo is set, so doWork logs null unless a foreground request ran first.
 */
package code.jobs.services.workers

import android.content.Context
import android.content.pm.ServiceInfo
import android.os.Build
import androidx.work.ForegroundInfo
import androidx.work.WorkerParameters
import code.jobs.services.LockServiceAction
import code.utils.notifications.NotificationHelper
import code.utils.notifications.NotificationType
import code.utils.tools.Tools

abstract class BaseForegroundCoroutineWorker(
    val type: LockServiceAction,
    ctx: Context,
    workerParameters: WorkerParameters
) : BaseCoroutineWorker(ctx, workerParameters) {

    /**
     * Stays null until getForegroundInfo runs and is only read for logging.
     */
    var notificationInfo: NotificationType? = null

    final override suspend fun doWork(): Result {
        Tools.Static.logD(getTAG(), "notificationInfo = $notificationInfo")
        val startTime = System.currentTimeMillis()
        // The duration is logged only on a normal return; if performWork throws, the exception
        // leaves doWork without the finish log.
        return performWork().also {
            Tools.Static.logD(getTAG(), "doWork() finished in ${System.currentTimeMillis() - startTime} ms")
        }
    }

    final override suspend fun getForegroundInfo(): ForegroundInfo {
        Tools.Static.logD(getTAG(), "getForegroundInfo($type)")
        val pair = NotificationHelper.getForegroundNotification(type)
        notificationInfo = pair.first
        // From Android 14 (UPSIDE_DOWN_CAKE) the foreground info is tagged with the short-service
        // type; older versions use the constructor without a service type.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            ForegroundInfo(
                pair.first.id,
                pair.second,
                ServiceInfo.FOREGROUND_SERVICE_TYPE_SHORT_SERVICE
            )
        } else {
            ForegroundInfo(
                pair.first.id,
                pair.second,
            )
        }
    }

    abstract suspend fun performWork(): Result
}
