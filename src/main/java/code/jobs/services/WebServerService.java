/*
 * Foreground service holding the web server used for PC file transfer. Each start command puts the
 * service into the foreground and runs a TaskRunnable with the intent's action on a new thread.
 * onDestroy stops the server if one was assigned and clears the static isRunning flag.
 */
package code.jobs.services;

import android.app.Notification;
import android.content.Intent;
import android.os.IBinder;

import code.di.TaskFactory;
import code.jobs.other.filesTransferOnPC.WebServer;
import code.utils.notifications.NotificationHelper;
import code.utils.notifications.NotificationType;
import code.utils.tools.Tools;

import com.google.android.gms.internal.measurement.W1;

import fi.iki.elonen.NanoHTTPD;

import kotlin.Pair;

public final class WebServerService extends ScopedService {

    public static final ServerMonitor monitor = new ServerMonitor();
    public static final String LOG_TAG = "WebServerService";
    /**
     * Static, so it is shared across instances. onDestroy sets it to false.
     */
    public static boolean isRunning;

    /**
     * Null until assigned; onDestroy checks for null before stopping it.
     */
    public WebServer server;

    public static final class ServerMonitor {
    }

    public WebServerService() {
        super();
    }

    @Override
    public final void setup(TaskFactory taskFactory) {
    }

    @Override
    public final IBinder onBind(Intent intent) {
        W1.r(this);
        return null;
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        // Entering the foreground here as well as in each start command keeps the platform rule
        // that a service started for the foreground calls startForeground promptly.
        startForegroundNotification();
    }

    @Override
    public final void onDestroy() {
        W1.r(this);
        // Stops the server and closes all open client connections
        NanoHTTPD webServer = this.server;
        if (webServer != null) {
            // Closes the server socket and every client connection, then blocks onDestroy until
            // the listener thread has exited; failures are logged by NanoHTTPD.
            webServer.stop();
        }
        isRunning = false;
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        Object result;
        try {
            String action = intent != null ? intent.getAction() : null;
            W1.r(this);
            startForegroundNotification();
            // The action is handled on a fresh thread, so onStartCommand returns without waiting
            // for it.
            Thread thread = new Thread(new TaskRunnable(action, 0, this));
            result = thread;
            thread.start();
        } catch (Throwable th) {
            // A failure is wrapped as a Kotlin Result failure and logged below. The start result
            // is still returned.
            result = kotlin.ResultKt.createFailure(th);
        }
        Throwable error = result instanceof kotlin.Result.Failure ? ((kotlin.Result.Failure) result).exception : null;
        if (error != null) {
            Tools.Static.logCrash(W1.r(this), "ERROR!!! onStartCommand()", error);
        }
        // Uses the base class's default start mode.
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * If there is no notification, or the foreground start is not allowed, the service stays in
     * the background.
     */
    public final void startForegroundNotification() {
        Pair notification = NotificationHelper.INSTANCE.getWebServerNotification();
        if (notification != null) {
            if (Tools.Static.canStartForeground()) {
                NotificationType type = (NotificationType) notification.getFirst();
                Notification content = (Notification) notification.getSecond();
                // The notification type's id doubles as the foreground notification id, so a
                // repeat call updates the same notification instead of adding one.
                startForeground(type.id, content);
            }
        }
    }
}
