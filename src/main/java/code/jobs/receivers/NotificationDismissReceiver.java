/*
 * Receives a broadcast carrying a notification type name and passes that name to
 * NotificationType's dismissal handler. Any failure is logged rather than thrown.
 */
package code.jobs.receivers;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;

import code.utils.notifications.NotificationType;
import code.utils.tools.Tools;

import com.google.android.gms.internal.measurement.W1;

public final class NotificationDismissReceiver extends BaseReceiver {
    @Override
    @SuppressLint({"CheckResult"})
    public final void onReceive(Context context, Intent intent) {
        Tools.Static.log(W1.r(this), "onReceive");
        // With no context nothing is done, not even the dismissal handling.
        if (context != null) {
            try {
                String stringExtra = intent != null ? intent.getStringExtra("TYPE_NOTIFICATION") : null;
                // A missing intent or a missing TYPE_NOTIFICATION extra falls back to the name
                // DEFAULT, so onDismissed always gets a non-null string.
                if (stringExtra == null) {
                    stringExtra = "DEFAULT";
                }
                NotificationType.NotificationIdMapper.onDismissed(stringExtra);
            } catch (Throwable th) {
                Tools.Static.logCrash(W1.r(this), "!!ERROR onReceive()", th);
            }
        }
    }
}
