package code.utils.permissions

import android.content.pm.PackageManager
import android.os.Build
import code.utils.AppState

object PermissionSupport {
    object VersionCheck {
        /** Hints are shown in picture-in-picture where the device supports it. */
        fun usePip(): Boolean =
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.O &&
                    AppState.AppProvider.app.packageManager.hasSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE)
    }
}
