/*
 * Base for intent services that do their work in the foreground. A lazily built controller
 * promotes the service to foreground in onCreate and again around each intent, and subclasses
 * supply only doWork. IntentService hands intents over one at a time on a worker thread, so doWork
 * runs off the main thread.
 */
package com.belreren.permissions_manager.services._base;

import android.app.IntentService;
import android.content.Intent;
import android.widget.Toast;

import com.belreren.permissions_manager.common.Loggable;
import com.belreren.permissions_manager.utils.AppTools;

import kotlin.Lazy;
import kotlin.LazyKt;

public abstract class BaseIntentService extends IntentService implements Loggable {
    public final Lazy<ForegroundServiceController> worker;

    public BaseIntentService(String str) {
        super(str);
        // Lazy, so the controller is first built in onCreate after super.onCreate, not during
        // construction, when the service is not yet attached to a context.
        this.worker = LazyKt.lazy(new ForegroundServiceFactory(this));
    }

    @Override
    public final void onCreate() {
        String resolveTag = Loggable.TagResolver.resolveTag(this);
        Toast toast = AppTools.toast;
        AppTools.logDebug(resolveTag, "onCreate()");
        super.onCreate();
        ((ForegroundServiceController) this.worker.getValue()).startForegroundSafely();
    }

    @Override
    public final void onDestroy() {
        String resolveTag = Loggable.TagResolver.resolveTag(this);
        Toast toast = AppTools.toast;
        AppTools.logDebug(resolveTag, "onDestroy()");
        super.onDestroy();
    }

    @Override
    public final void onHandleIntent(Intent intent) {
        String resolveTag = Loggable.TagResolver.resolveTag(this);
        Toast toast = AppTools.toast;
        AppTools.logDebug(resolveTag, "onHandleIntent()");
        ForegroundServiceController foregroundServiceController = (ForegroundServiceController) this.worker.getValue();
        // Done for each intent, because the previous intent's stopForegroundSafely may have ended
        // the foreground state.
        foregroundServiceController.startForegroundSafely();
        // Any Throwable from doWork is logged and not rethrown, so the stop below still runs and
        // the next queued intent is still handled.
        try {
            doWork(intent);
        } catch (Throwable th) {
            String resolveTag2 = Loggable.TagResolver.resolveTag(this);
            Toast toast2 = AppTools.toast;
            AppTools.logErrorWithException(resolveTag2, "ERROR!!! doWork()", th);
        }
        foregroundServiceController.stopForegroundSafely();
    }

    public abstract void doWork(Intent intent);

    @Override
    public final String getTAG() {
        return Loggable.TagResolver.resolveTag(this);
    }
}
