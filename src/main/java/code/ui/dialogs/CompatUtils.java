/*
 * Wraps two calls that need API 33 or later: package-info flags that ask for meta-data, and a
 * typed read of the second button style from dialog arguments.
 */
package code.ui.dialogs;

import android.content.pm.PackageManager;
import android.os.Bundle;

import code.data.ButtonStyle;

/**
 * Вызовы API 33+.
 */
public final class CompatUtils {

    public static PackageManager.PackageInfoFlags getPackageInfoFlags() {
        return PackageManager.PackageInfoFlags.of(PackageManager.GET_META_DATA);
    }

    public static Object getSecondButtonStyle(Bundle args) {
        return args.getParcelable("EXTRA_BUTTON_SECOND_STYLE", ButtonStyle.class);
    }
}
