/*
 * IntentService base that keeps itself in the foreground while work runs. A lazily built
 * ForegroundNotificationManager enters the foreground on creation and again before each intent.
 * doWork then runs with its errors logged, and the foreground state is stopped afterwards.
 */
package code.jobs.services;

import android.content.Intent;

import code.utils.tools.Tools;

import kotlin.Lazy;
import kotlin.LazyKt;

public abstract class WorkerIntentService extends NamedIntentService {

    /**
     * Built on first use, from a ManualStopManagerFactory given this service.
     */
    public final Lazy lazyWorker = LazyKt.lazy(new ManualStopManagerFactory(this));

    public WorkerIntentService(String name) {
        super(name);
    }

    /**
     * Enters the foreground through the lazily created manager, passing null for both arguments.
     */
    public static void initialize(WorkerIntentService service) {
        ((ForegroundNotificationManager) service.lazyWorker.getValue()).startForeground(null, null);
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        initialize(this);
    }

    @Override
    public final void onHandleIntent(Intent intent) {
        super.onHandleIntent(intent);
        // Repeated before each intent, because the previous intent ended with stopForeground.
        initialize(this);
        // Errors from doWork are logged, not rethrown, so stopForeground below still runs after a
        // failure.
        try {
            doWork(intent);
        } catch (Throwable th) {
            Tools.Static.logError(this.workerName, "ERROR!!! doWork()", th);
        }
        ((ForegroundNotificationManager) this.lazyWorker.getValue()).stopForeground();
    }

    public abstract void doWork(Intent intent);
}
