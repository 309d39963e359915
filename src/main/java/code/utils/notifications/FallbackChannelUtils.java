/*
 * Static helpers that null out a decode result field and build the fallback notification channel
 * without registering it.
 */
package code.utils.notifications;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.graphics.BitmapFactory;

import androidx.annotation.NonNull;

public final class FallbackChannelUtils {
    public static void clearOutConfig(BitmapFactory.Options options) {
        options.outConfig = null;
    }

    @NonNull
    public static NotificationChannel createFallbackChannel(@NonNull String message) {
        // This id must stay equal to the one NotificationChannelUtils.getFallbackChannel queries.
        // The caller's message becomes the channel's visible name.
        return new NotificationChannel("fcm_fallback_notification_channel",
                message,
                NotificationManager.IMPORTANCE_DEFAULT);
    }
}
