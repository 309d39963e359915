/*
 * Static helpers that make a channel's notifications fully visible on the lock screen, look up the
 * fallback channel by id, and register a receiver that other apps cannot reach.
 */
package code.utils.notifications;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.IntentFilter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.ads.internal.util.j0;

public final class NotificationChannelUtils {
    public static void setPublicLockscreenVisibility(NotificationChannel channel) {
        channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
    }

    @Nullable
    public static NotificationChannel getFallbackChannel(@NonNull NotificationManager notificationManager) {
        // Returns null until a channel with this id has been created through the manager.
        // FallbackChannelUtils.createFallbackChannel builds a channel with the same id.
        return notificationManager.getNotificationChannel("fcm_fallback_notification_channel");
    }

    public static void registerNotExportedReceiver(Context context, j0 receiver, IntentFilter filter) {
            context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
    }
}
