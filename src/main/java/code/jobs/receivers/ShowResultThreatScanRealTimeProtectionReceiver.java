/*
 * Turns the stored real-time protection results into a notification and then clears them. The
 * checked-objects setting holds a string. When that string is blank nothing happens; otherwise
 * both settings are reset before the notification is considered.
 */
package code.jobs.receivers;

import android.content.Context;
import android.content.Intent;

import code.utils.AppSettings;
import code.utils.notifications.NotificationHelper;
import code.utils.notifications.NotificationType;

import com.google.android.gms.internal.measurement.W1;

import kotlin.text.StringsKt;

public final class ShowResultThreatScanRealTimeProtectionReceiver extends BaseReceiver {
    public static final int UNSET_CODE = 0;

    @Override
    public final void onReceive(Context context, Intent intent) {
        W1.r(this);
        AppSettings.SettingKey checkedObjectsKey = AppSettings.SettingKey.REAL_TIME_PROTECTION_CHECKED_OBJECTS;
        String checkedObjects = checkedObjectsKey.getString("");
        if (!kotlin.text.StringsKt.isBlank(checkedObjects)) {
            AppSettings.SettingKey foundThreatsKey = AppSettings.SettingKey.REAL_TIME_PROTECTION_FOUND_NEW_THREATS;
            int foundThreats = foundThreatsKey.getInt(0);
            // A value that is not an integer, for example "abc", counts as 1. The raw string is
            // still passed along as the third argument.
            Integer parsed = StringsKt.toIntOrNull(checkedObjects);
            int checkedCount = parsed != null ? parsed.intValue() : 1;
            // The reset happens even when the notification type is disabled, so the stored results
            // are consumed either way.
            checkedObjectsKey.setString("");
            foundThreatsKey.setInt(0);
            if (NotificationType.REAL_TIME_PROTECTION_TREATS.isEnabled()) {
                NotificationHelper.INSTANCE.showRealTimeProtectionResult(checkedCount, foundThreats, checkedObjects);
            }
        }
    }
}
