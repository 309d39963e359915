/*
 * Thin static wrappers over platform setters: they hide a channel's badge, choose a bitmap decode
 * color space, and register broadcast receivers that other apps cannot reach.
 */
package code.utils.notifications;

import android.app.NotificationChannel;
import android.content.Context;
import android.content.IntentFilter;
import android.graphics.BitmapFactory;
import android.graphics.ColorSpace;

import com.google.android.gms.internal.ads.D8;

public final class NotificationBadgeUtils {
    public static void setBadgeHidden(NotificationChannel channel) {
        channel.setShowBadge(false);
    }

    public static void setPreferredColorSpace(BitmapFactory.Options options, ColorSpace colorSpace) {
        // Passing null here has the same effect as BitmapOptionsUtils.clearPreferredColorSpace.
        options.inPreferredColorSpace = colorSpace;
    }

    public static void registerTrackerReceiver(Context context, android.content.BroadcastReceiver receiver, IntentFilter filter) {
                context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);

    }

    public static void registerUnexportedReceiver(Context context, D8 receiver, IntentFilter filter){
        // Same registration as registerTrackerReceiver, with the parameter typed as D8 instead.
        context.registerReceiver(
                receiver, filter,
                Context.RECEIVER_NOT_EXPORTED
        );
    }
}
