/*
 * Reacts to a wake-up broadcast in three steps. It restores the smart panel notification,
 * schedules the delayed notification logic and, after a device start, re-arms the battery
 * schedule. Each step depends on settings read at the time of the call.
 */
package code.jobs.receivers;

import android.content.Context;
import android.content.Intent;

import code.utils.AppSettings;
import code.utils.notifications.NotificationHelper;
import code.utils.notifications.NotificationType;
import code.utils.tools.Tools;

import com.google.android.gms.internal.measurement.W1;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.collections.CollectionsKt;

public final class WakeUpReceiver extends BaseReceiver {

    /**
     * Actions treated as a device start. A null action never matches.
     */
    public final List<String> bootActions = CollectionsKt.listOf(new String[]{"android.intent.action.BOOT_COMPLETED", "android.intent.action.QUICKBOOT_POWERON", "com.htc.intent.action.QUICKBOOT_POWERON"});

    @Override
    public final void onReceive(Context context, Intent intent) {
        String action = intent != null ? intent.getAction() : null;
        Tools.ToolsHelper tools = Tools.Static;
        tools.log(W1.r(this), "onReceive(" + action + ")");
        // The smart panel is re-shown only when it is enabled and not already shown, which avoids
        // a duplicate.
        if (AppSettings.isSmartPanelEnabled() && !NotificationType.SMART_PANEL.isShown()) {
            NotificationHelper notificationHelper = NotificationHelper.INSTANCE;
            NotificationType notificationType = NotificationType.SMART_PANEL;
            notificationHelper.showNotification(notificationType, notificationHelper.createNotification(notificationType));
        }
        W1.r(NotificationShowLogicReceiver.Companion);
        // Runs the notification logic after a short delay
        long delay = 5000L;
        // The 5000 ms timer ticks every 2500 ms, but ticks are ignored. Only onFinish runs the
        // logic, and this happens for every received action, not just boot.
        NotificationDelayTimer notificationDelayTimer = new NotificationDelayTimer(delay, delay / 2);
        notificationDelayTimer.start();
        // Only on a device start with the battery schedule enabled are both period boundaries
        // scheduled again, from the stored start and end times.
        if (CollectionsKt.contains(bootActions, action) && AppSettings.SettingKey.BATTERY_POWER_SCHEDULE_MODE_ENABLED.getBoolean(false)) {
            BatteryScheduleModeReceiver.ScheduleHelper scheduleHelper = BatteryScheduleModeReceiver.ScheduleHelper;
            W1.r(scheduleHelper);
            scheduleHelper.scheduleWithinPeriod(AppSettings.getBatteryScheduleStartTime());
            scheduleHelper.scheduleOutsidePeriod(AppSettings.getBatteryScheduleEndTime());
        }
    }
}
