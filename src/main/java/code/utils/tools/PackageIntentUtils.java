/*
 * Builds the GET_META_DATA flag object for application info queries and reads a Messenger extra
 * from an intent.
 */
package code.utils.tools;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Messenger;

import androidx.annotation.Nullable;

public final class PackageIntentUtils {
    public static PackageManager.ApplicationInfoFlags getMetaDataFlags() {
        return PackageManager.ApplicationInfoFlags.of(PackageManager.GET_META_DATA);
    }

    @Nullable
    public static Object getClientMessenger(Intent intent) {
        // Yields null when the extra is missing or is not a Messenger.
        return intent.getParcelableExtra("ClientCallbackMessenger", Messenger.class);
    }
}
