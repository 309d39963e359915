/*
 * Registers a receiver with RECEIVER_EXPORTED, so matching broadcasts may also come from other
 * apps, unlike the not-exported helpers in this package.
 */
package code.utils.notifications;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;

import androidx.annotation.NonNull;

public final class ReceiverRegistry {
    public static void registerReceiver(@NonNull Context context, @NonNull BroadcastReceiver receiver, @NonNull IntentFilter intentFilter) {
        context.registerReceiver(receiver, intentFilter, Context.RECEIVER_EXPORTED);
    }
}
