/*
 * Resets a BitmapFactory.Options preferred color space to null, which undoes
 * NotificationBadgeUtils.setPreferredColorSpace; the other method has no body.
 */
package code.utils.notifications;

import android.graphics.BitmapFactory;

public final class BitmapOptionsUtils {
    public static void doNothing() {
        // Intentionally empty.
    }

    public static void clearPreferredColorSpace(BitmapFactory.Options options) {
        options.inPreferredColorSpace = null;
    }
}
