/*
 * Decides whether to show a local notification, and which one, each time it runs. The logic sits
 * in the companion so that this receiver's own alarm and the screen-on receiver can both call it.
 * A run first re-arms a 20-minute alarm back to this receiver. It then passes a chain of gates:
 * the app has had a session, it is not in the foreground, it is not night, and notifications are
 * spaced apart. After the gates it shows a retention notice, a welcome notice or the next due type
 * picked by findNextNotification.
 */
package code.jobs.receivers

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import code.data.ServerVPN
import code.data.providers.ForegroundStateContentProvider
import code.network.Account
import code.utils.AppState.AppProvider
import code.utils.AppSettings
import code.utils.consts.BroadcastAction
import code.utils.interfaces.TaggedMarker
import code.utils.notifications.NotificationHelper
import code.utils.notifications.NotificationType
import code.utils.tools.BatteryTools
import code.utils.tools.DateTools
import code.utils.tools.Tools
import com.google.android.gms.internal.measurement.W1
import java.util.Calendar
import kotlin.math.max

class NotificationShowLogicReceiver : BaseReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        // Every broadcast runs the same logic, whatever its action; the action is only logged.
        Tools.Static.logDebug(W1.r(this), "onReceive(${intent?.action})")
        runNotificationShowLogic()
    }

    /**
     * Логика показа уведомлений пользователю
     */
    companion object : TaggedMarker {
        override fun getTAG(): String =
            W1.r(this)

        fun runNotificationShowLogic() {
            // Проверка уведомлений на показ - устанавливается с задержкой 20 минут.
            val prefsAlarmNotificationCheck = AppSettings.SettingKey.PREFS_ALARM_TIME_FOR_RUN_NOTIFICATION_BACKGROUND_SERVICE
            val alarmRunTime = prefsAlarmNotificationCheck.getLong(0L)
            // The alarm is re-armed only once the stored time has passed, so calls that come
            // between alarms, such as screen-on events, do not keep pushing it later; 20 × 60 ×
            // 1000 = 1,200,000 ms.
            if (System.currentTimeMillis() >= alarmRunTime) {
                val nextAlarmRunTime = System.currentTimeMillis() + (1000L * 20 * 60)
                // Request code 0 and the fixed action give the same PendingIntent on each run, so
                // the cancel below removes the previous alarm before the new one is set.
                val pi = PendingIntent.getBroadcast(
                    AppProvider.app,
                    0,
                    Intent(
                        AppProvider.app,
                        NotificationShowLogicReceiver::class.java
                    ).setAction(BroadcastAction.BROADCAST_START_CHECK_NOTIFICATION_SHOW_RECEIVER.action),
                    PendingIntent.FLAG_IMMUTABLE
                )
                Tools.Static.cancelAlarm(AppProvider.app, pi)
                Tools.Static.setAlarm(nextAlarmRunTime, pi)
                prefsAlarmNotificationCheck.setLong(nextAlarmRunTime)
            }

            val currentTimeMillis = System.currentTimeMillis()
            try {
                // Each gate leaves with return@run, which skips the rest of this block without a
                // crash log; only thrown errors reach the catch below.
                run {
                    // Получаем время последнего увеличения номера сессии
                    val timeLastIncrementSessionNumber = AppSettings.SettingKey.TIME_LAST_INCREMENT_SESSION_NUMBER.getLong(0L)
                    // Если приложение еще не запускалось ничего не делаем
                    if (timeLastIncrementSessionNumber == 0L) return@run
                    // Если приложение уже запущено то ничего не делаем
                    if (ForegroundStateContentProvider.Static.getParamIsAppOnForeground(
                            AppProvider.app.contentResolver
                        ) == true
                    ) return@run
                    // Начало текущего дня
                    val startOfTime = try {
                        val instance = Calendar.getInstance()
                        instance.timeInMillis = currentTimeMillis
                        instance.set(Calendar.HOUR_OF_DAY, 0)
                        instance.set(Calendar.MINUTE, 0)
                        instance.set(Calendar.SECOND, 0)
                        instance.set(Calendar.MILLISECOND, 0)
                        instance.timeInMillis
                    } catch (e: Throwable) {
                        Tools.Static.logError(W1.r(DateTools), "ERROR!!! getStartOfDay()", e)
                        System.currentTimeMillis()
                    }
                    // Night is 00:00 to 08:00 and 22:00 to midnight. At 23:30 timeNext becomes
                    // next day 08:00, which differs from now, so the run stops. At 14:00 the else
                    // branch keeps now and the run goes on. Exactly 08:00 equals time8a and
                    // passes, while exactly 22:00 is blocked.
                    val time8a = startOfTime + 3600000L * 8
                    val time10p = startOfTime + 3600000L * 22
                    val timeNext = when {
                        currentTimeMillis in startOfTime..time8a -> time8a
                        currentTimeMillis in time10p..(startOfTime + 86400000L) -> startOfTime + 86400000L + (3600000L * 8)
                        else -> currentTimeMillis
                    }
                    // Условие когда не нужно проверять и показывать уведомления это когда сейчас ночное время от 22 PM до 8 AM
                    if (timeNext != currentTimeMillis) return@run

                    val notificationTypes = arrayOf(NotificationType.WELCOME) + NotificationHelper.periodicalNotifications
                    val previousNotificationDate = NotificationHelper.getPreviousNotificationDate(*notificationTypes)
                    // The gate needs at least PREF_TIME_SHOW_NEXT_PERIODICAL_NOTIFICATION (default
                    // 9,000,000 ms = 2.5 h) since the last welcome or periodical notification.
                    // Because || short-circuits, isRetentionDue runs only when that spacing has
                    // passed; it can itself show the retention notice, and then this run stops.
                    if (previousNotificationDate + AppSettings.SettingKey.PREF_TIME_SHOW_NEXT_PERIODICAL_NOTIFICATION.getLong(9000000L)
                        > System.currentTimeMillis() || isRetentionDue(timeLastIncrementSessionNumber)
                    ) return@run

                    val welcome = NotificationType.WELCOME
                    // Welcome is tried only while it has never been shown, and only an hour after
                    // first launch. If TIME_FIRST_RUN_APP is unset, its default of now makes the
                    // hour check fail.
                    if (welcome.getLastShowTime() == 0L) {
                        val timeFirstRunApp = AppSettings.SettingKey.TIME_FIRST_RUN_APP.getLong(System.currentTimeMillis())
                        if (System.currentTimeMillis() >= timeFirstRunApp + 3600000L && welcome.canShow()) {
                            NotificationHelper.showWelcomeNotification()
                            return@run
                        }
                    }
                    // Regular notifications wait until at least this long after the last
                    // session-number increment (default 10,800,000 ms = 3 h).
                    val delayAfterSession = AppSettings.SettingKey.PREF_TIME_SHOW_PERIODICAL_NOTIFICATION_AFTER_SESSION.getLong(10800000L)
                    if (System.currentTimeMillis() < timeLastIncrementSessionNumber + delayAfterSession) return@run

                    // Получаем следующее уведомление которое нужно отобразить
                    val (type, param) = findNextNotification()
                    // Выбор способа показа по порядковому номеру типа уведомления
                    when (type.ordinal) {
                        6, 7, 8, 9, 10, 11, 12, 13, 14 -> {
                            NotificationHelper.showNotification(param as Long?, type)
                        }

                        15 -> {
                            NotificationHelper.showForceActivateModeNotification(param as Int?)
                        }

                        16 -> {
                            NotificationHelper.showBatteryChargeModeNotification(param as Int)
                        }

                        17 -> {
                            NotificationHelper.showClearCacheNotification()
                        }

                        18 -> {
                            NotificationHelper.showVpnConnectRemindNotification(param as Boolean)
                        }
                    }
                }
            } catch (e: Throwable) {
                Tools.Static.logCrash(getTAG(), "ERROR!!! runNotificationShowLogic()", e)
            }
        }

        /**
         * Показывает уведомление о возвращении, если после последней сессии прошло достаточно времени
         */
        fun isRetentionDue(timeLastIncrementSessionNumber: Long): Boolean {
            val periodWithoutUsageAppForShowDialogRetention = AppSettings.SettingKey.PREF_TIME_START_SHOW_RETENTION_NOTIFICATION.getLong(259200000L)
            if (System.currentTimeMillis() >= (timeLastIncrementSessionNumber + periodWithoutUsageAppForShowDialogRetention)) {
                val retentionNt = NotificationType.RETENTION
                val retentionTime = retentionNt.getLastShowTime() + retentionNt.period
                if (System.currentTimeMillis() >= retentionTime) {
                    // Проверяем что после предыдущих уведомлений прошло достаточно времени
                    val previousNotificationDate = NotificationHelper.getPreviousNotificationDate(
                        *NotificationHelper.periodicalNotifications.toTypedArray()
                    )
                    val delayAfterAnyOtherNotification = AppSettings.SettingKey.PREF_TIME_SHOW_NEXT_PERIODICAL_NOTIFICATION.getLong(9000000L)
                    if (System.currentTimeMillis() >= previousNotificationDate + delayAfterAnyOtherNotification) {
                        if (!retentionNt.canShow()) return false
                        val currentTimeMillis = System.currentTimeMillis()
                        val startSessionTime = retentionNt.getStartSessionTime()
                        // Falls back to the stored first-run time, then to now, when package info
                        // gives no install time.
                        val installTime = Tools.Static.getPackageInfo(0, AppProvider.app.packageName)?.firstInstallTime
                            ?: AppSettings.SettingKey.TIME_FIRST_RUN_APP.getLong(System.currentTimeMillis())
                        NotificationHelper.showRetentionNotification(currentTimeMillis - max(startSessionTime, installTime))
                        return true
                    }
                }
            }
            return false
        }

        /**
         * Ищет следующее уведомление которое нужно показать
         */
        fun findNextNotification(): Pair<NotificationType, Any?> {
            val timeSortedNotifications: MutableList<NotificationType> =
                NotificationHelper.priorityNotifications.sortedWith(ShowTimeComparatorSecond()).toMutableList()
            // The earliest priority type, or CLEAR_CACHE when that list is empty, stands for the
            // priority group when it is sorted among the regular types.
            val firstTimePeriod = timeSortedNotifications.firstOrNull() ?: NotificationType.CLEAR_CACHE
            val sortedCombined = mutableListOf(firstTimePeriod, *NotificationHelper.regularNotifications.toTypedArray())
            if (sortedCombined.size > 1) {
                sortedCombined.sortWith(ShowTimeComparatorFirst())
            }
            // The whole time-sorted priority list is inserted where its representative landed, so
            // the priority types are tried together, in their own order, at that point in the
            // sequence.
            sortedCombined.addAll(sortedCombined.indexOf(firstTimePeriod), timeSortedNotifications)
            sortedCombined.forEach { type ->
                // Если уведомление еще не пришло время отображать то перебираем следующее
                if (type.getNextShowTime() > System.currentTimeMillis()) return@forEach

                var param: Any? = null
                // Parameters are computed only for ordinals 16 and 18, matching the casts in
                // runNotificationShowLogic; the others get null.
                when (type.ordinal) {
                    16 -> {
                        param = BatteryTools.getPercent2()
                    }
                    18 -> {
                        val lastLocationId = ServerVPN(
                            AppSettings.SettingKey.LAST_VPN_SERVER_ID.getInt(0),
                            title = AppSettings.SettingKey.LAST_VPN_SERVER_COUNTRY.getString("") ?: ""
                        ).id
                        // True only when no last VPN server id is stored (0) and the VPN is not
                        // active.
                        param = (lastLocationId == 0 && !Account.isVpnActive())
                    }
                }
                if (type.canShow()) {
                    return Pair(type, param)
                }
            }
            // Если время всех уведомлений еще не подошло
            return Pair(NotificationType.DEFAULT, null)
        }

        /**
         * Сравнение уведомлений по времени следующего показа
         */
        class ShowTimeComparatorFirst : Comparator<NotificationType> {
            override fun compare(a: NotificationType, b: NotificationType) = compareValues(a.getNextShowTime(), b.getNextShowTime())
        }

        class ShowTimeComparatorSecond : Comparator<NotificationType> {
            override fun compare(a: NotificationType, b: NotificationType) = compareValues(a.getNextShowTime(), b.getNextShowTime())
        }
    }
}
