/*
 * Checks whether real-time protection may run and starts a SafetyNet client call whose outcome is
 * reported to a Boolean callback. Both operations live on the ProtectionHelper singleton, which
 * reads stored settings and the application object from AppState. The request path either hands
 * the callback to a success listener or, if setup throws, logs the error and reports false.
 */
package code.utils.managers;

import android.os.Looper;

import antivirus.virus.cleaner.clean.vpn.booster.R;

import code.AntivirusCleanerApp;
import code.utils.AppSettings;
import code.utils.AppState;
import code.utils.FileSizeHelper;
import code.utils.interfaces.TaggedMarker;
import code.utils.tools.Tools;

import com.google.android.gms.internal.measurement.W1;
import com.belreren.permissions_manager.managers.PermissionsManager;

import kotlin.collections.CollectionsKt;

/**
 * Google Play Protect and real-time protection checks.
 */
public final class ProtectionManager {

    /**
     * Object containing the protection logic.
     */
    public static final ProtectionHelper INSTANCE = new ProtectionHelper();

    /**
     * Singleton behind INSTANCE; its getTAG makes the same call the Tagged default makes.
     */
    public static final class ProtectionHelper implements TaggedMarker {

        @Override
        public final String getTAG() {
            return W1.r(this);
        }

    /**
     * Checks that real-time protection is on, the settings allow it and the
     * notification permission is granted.
     */
    public final boolean isRealTimeProtectionGranted() {
        // The checks short-circuit from left to right. When the flag was never stored, its default
        // of false ends the check before the notification permission is queried.
        return AppSettings.SettingKey.REAL_TIME_PROTECTION_ENABLE.getBoolean(false)
                && AppSettings.isPermissionAllowed()
                && PermissionsManager.Companion.isGranted(
                AppState.AppProvider.INSTANCE.getApp(),
                CollectionsKt.listOf(new com.belreren.permissions_manager.data.PermissionItem(com.belreren.permissions_manager.PermissionType.SHOW_NOTIFICATIONS,
                        FileSizeHelper.INSTANCE.getString2(R.string.permission_reason_show_notifications_for_smart_panel), null
                ))
        );
    }

    /**
     * Builds the client from the application and a settings object made of a mapper and the main
     * looper. It then passes a SafetyNetSuccessListener wrapping the callback; this method never
     * reports true itself.
     */
    public final void enableGooglePlayProtection2(final kotlin.jvm.functions.Function1<Boolean, kotlin.Unit> callback) {
        try {
            AntivirusCleanerApp app = AppState.AppProvider.INSTANCE.getApp();
            androidx.lifecycle.Y mapper = new androidx.lifecycle.Y(6);
            Looper mainLooper = Looper.getMainLooper();
            com.google.android.gms.common.api.c.a settings = new com.google.android.gms.common.api.c.a(mapper, mainLooper);
            new com.google.android.gms.safetynet.d(app, com.google.android.gms.safetynet.a.a, null, settings).d().c(new SafetyNetSuccessListener(callback));
        } catch (Throwable th) {
            // A throwable while building or starting the call is logged and turned into a false
            // result, so a setup failure still reaches the callback.
            Tools.Static.logErrorDetailed(getTAG(), "!!ERROR enableGooglePlayProtection()", th);
            callback.invoke(Boolean.FALSE);
        }
    }

    }
}
