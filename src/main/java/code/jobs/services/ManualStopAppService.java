/*
 * Sends the user to an app's system settings to stop it by hand, then watches for the outcome.
 * openAppSettings shows a hint toast and opens the settings screen. A separate intent to this
 * service names the package, and doWork polls that package's info every 100 ms until a check
 * passes or an error occurs, then broadcasts the result back. The static counter and token let a
 * newer request end an older poll. The toast is shared so that later calls can cancel it.
 */
package code.jobs.services;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.widget.Toast;

import antivirus.virus.cleaner.clean.vpn.booster.R;

import code.jobs.receivers.BroadcastSuccessExtrasSetter;
import code.jobs.receivers.ManualStopAppBroadcastReceiver;
import code.utils.AppState;
import code.utils.FileSizeHelper;
import code.utils.consts.ActivityRoute;
import code.utils.consts.BroadcastAction;
import code.utils.interfaces.LifecycleOwnerHost;
import code.utils.interfaces.TaggedMarker;
import code.utils.tools.Tools;

import com.google.android.gms.internal.measurement.W1;

import java.util.Objects;

public final class ManualStopAppService extends WorkerIntentService {

    public static final Companion helper = new Companion();
    /**
     * Request counter. Each doWork call increments it to mint its own token.
     */
    public static int counter2;

    /**
     * Token of the only poll allowed to keep running. It is null after clearToast, which stops any
     * running poll at its next check.
     */
    public static Integer currentToken;

    /**
     * Toast shown by openAppSettings, kept so it can be cancelled when a new hint appears or the
     * poll ends.
     */
    public static Toast lastToast;

    public static final class Companion implements TaggedMarker {

        /**
         * Also clears currentToken, so calling this doubles as cancelling the active poll.
         */
        public static void clearToast() {
            Toast toast = ManualStopAppService.lastToast;
            if (toast != null) {
                toast.cancel();
            }
            ManualStopAppService.lastToast = null;
            ManualStopAppService.currentToken = null;
        }

        @Override
        public final String getTAG() {
            return W1.r(this);
        }

        /**
         * Returns whatever openActivityForResult reports, or false if anything throws. When the
         * host has no context the hint toast is skipped, but the settings screen is still
         * attempted.
         */
        public final boolean openAppSettings(LifecycleOwnerHost lifecycleOwnerHost, String appPackage) {
            try {
                Toast toast = ManualStopAppService.lastToast;
                if (toast != null) {
                    toast.cancel();
                }
                Context context = lifecycleOwnerHost.getContextProvider().getContext();
                if (context != null) {
                    // Duration 1 is Toast.LENGTH_LONG.
                    Toast makeText = Toast.makeText(context, FileSizeHelper.INSTANCE.getString2(R.string.manual_stop_hint), 1);
                    W1.r(ManualStopAppService.helper);
                    makeText.show();
                    ManualStopAppService.lastToast = makeText;
                }
                Tools.ToolsHelper tools = Tools.Static;
                // The request code lets the host match the result coming back from the settings
                // screen.
                int requestCode = ActivityRoute.MANUAL_STOP_APP_SETTINGS.requestCode;
                return tools.openActivityForResult(lifecycleOwnerHost.getContextProvider(), Tools.ToolsHelper.getAppSettingsIntent(appPackage), requestCode);
            } catch (Throwable th) {
                Tools.Static.logCrash(W1.r(this), androidx.appcompat.graphics.drawable.b.j("ERROR!! open setting for ", appPackage, " failed"), th);
                return false;
            }
        }
    }

    public ManualStopAppService() {
        super(W1.r(helper));
    }

    @Override
    public final void doWork(Intent intent) {
        if (intent != null) {
            // Without the KEY_APP_PACKAGE extra the job ends at once, with no broadcast.
            String appPackage = intent.getStringExtra("KEY_APP_PACKAGE");
            if (appPackage != null) {
                String tag = this.workerName;
                W1.r(helper);
                // For example, counter 3 gives token 4. A later request takes 5, and this loop
                // then sees 5 != 4 and exits.
                int token = counter2 + 1;
                counter2 = token;
                currentToken = Integer.valueOf(token);
                // Polls until the app is stopped or a newer request replaces this one
                while (true) {
                    Tools.ToolsHelper tools = Tools.Static;
                    // Sleeps first, so even an immediate result is reported only after at least
                    // 100 ms.
                    tools.sleep(100L);
                    Integer current = currentToken;
                    // Exits when cancelled through clearToast or superseded by a newer request. No
                    // broadcast is sent for this package in that case.
                    if (current == null || current.intValue() != token) {
                        return;
                    }
                    try {
                        com.google.firebase.crashlytics.g crashlytics = AppState.crashlytics;
                        ApplicationInfo info = tools.getApplicationInfo(AppState.AppProvider.INSTANCE.getApp(), appPackage, true);
                        // A null info ends the poll with a failure broadcast.
                        if (info == null) {
                            tools.log(tag, "ERROR!! Failed to get information about " + appPackage);
                            Companion.clearToast();
                            sendBackBroadcast(appPackage, false);
                            return;
                        } else if (com.google.firebase.b.n(info)) {
                            Companion.clearToast();
                            sendBackBroadcast(appPackage, true);
                            return;
                        }
                    } catch (Throwable th) {
                        // Any exception ends the poll with a failure broadcast, so the receiver is
                        // not left waiting after an error.
                        Tools.Static.logCrash(tag, "ERROR!! Failed to get information about " + appPackage, th);
                        Companion.clearToast();
                        sendBackBroadcast(appPackage, false);
                        return;
                    }
                }
            }
        }
    }

    /**
     * Targets ManualStopAppBroadcastReceiver explicitly by class. The success flag and the package
     * are set on the intent by BroadcastSuccessExtrasSetter. FLAG_RECEIVER_FOREGROUND runs the
     * receiver at foreground priority.
     */
    public final void sendBackBroadcast(String appPackage, boolean success) {
        ManualStopAppBroadcastReceiver.TagHolder tagHolder = ManualStopAppBroadcastReceiver.TagHolder;
        W1.r(tagHolder);
        BroadcastAction broadcastAction = BroadcastAction.BROADCAST_MANUAL_STOP_APP_BACK_RECEIVER;
        BroadcastSuccessExtrasSetter extrasSetter = new BroadcastSuccessExtrasSetter(success, appPackage);
        W1.r(tagHolder);
        Objects.toString(broadcastAction);
        sendBroadcast(((Intent) extrasSetter.invoke(new Intent(broadcastAction.getAction()))).setClass(this, ManualStopAppBroadcastReceiver.class).addFlags(Intent.FLAG_RECEIVER_FOREGROUND));
    }
}
