/*
 * Turns a broadcast carrying an app name, an apps count, a code and an update flag into the
 * virus-app-found notification. The notification is shown only when the extras pass the checks
 * below and the SUGGEST_CHECK_AFTER_INSTALL type is enabled.
 */
package code.jobs.receivers;

import android.content.Context;
import android.content.Intent;
import android.os.BaseBundle;

import code.utils.notifications.NotificationHelper;
import code.utils.notifications.NotificationType;
import code.utils.tools.Tools;

import com.google.android.gms.internal.measurement.W1;

public final class ShowFindingVirusAppReceiver extends BaseReceiver {
    public static final int UNSET_CODE = 0;

    @Override
    public final void onReceive(Context context, Intent intent) {
        Tools.ToolsHelper tools = Tools.Static;
        W1.r(this);
        getResultCode();
        String appName = null;
        if (intent != null) {
            BaseBundle extras = intent.getExtras();
            if (extras != null) {
                appName = extras.getString("APP_NAME", null);
            }
        }
        // An absent or empty APP_NAME ends handling silently.
        if (appName != null && appName.length() != 0) {
            BaseBundle extras2 = intent.getExtras();
            // -1 marks a missing extras bundle. A present bundle without APPS_COUNT yields 0,
            // which still passes the check below.
            int appsCount = extras2 != null ? extras2.getInt("APPS_COUNT", 0) : -1;
            if (appsCount != -1) {
                BaseBundle extras3 = intent.getExtras();
                int extraCode = extras3 != null ? extras3.getInt("CODE", 0) : -1;
                BaseBundle extras4 = intent.getExtras();
                // A missing IS_UPDATE extra counts as a fresh install.
                boolean isUpdate = extras4 != null ? extras4.getBoolean("IS_UPDATE", false) : false;
                // Only code 14 can lead to a notification. Any other code, including the default 0
                // when CODE is absent, is logged as a mistake.
                if (extraCode == 14) {
                    if (NotificationType.SUGGEST_CHECK_AFTER_INSTALL.isEnabled()) {
                        NotificationHelper.INSTANCE.showVirusAppFound(appName, appsCount, isUpdate);
                    }
                    return;
                }
                tools.log(W1.r(this), "mistake");
            }
        }
    }
}
