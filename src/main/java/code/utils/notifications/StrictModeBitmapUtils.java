/*
 * One method clears a decode result's color space field; the other adds unbuffered-I/O detection
 * to a StrictMode thread policy builder.
 */
package code.utils.notifications;

import android.graphics.BitmapFactory;
import android.os.StrictMode;

public final class StrictModeBitmapUtils {
    public static void clearOutColorSpace(BitmapFactory.Options options) {
        options.outColorSpace = null;
    }

    public static void detectUnbufferedIo(StrictMode.ThreadPolicy.Builder builder) {
        builder.detectUnbufferedIo();
    }
}
