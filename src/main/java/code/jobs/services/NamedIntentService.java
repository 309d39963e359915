/*
 * IntentService base that stores its constructor name in workerName, which subclasses use for
 * logging. It fetches the app component on creation. onHandleIntent does nothing here, so
 * subclasses override it.
 */
package code.jobs.services;

import android.app.IntentService;
import android.content.Intent;

import code.utils.AppState;

public abstract class NamedIntentService extends IntentService {

    public final String workerName;

    public NamedIntentService(String name) {
        super(name);
        this.workerName = name;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        com.google.firebase.crashlytics.g crashlytics = AppState.crashlytics;
        // The returned component is not stored.
        AppState.AppProvider.INSTANCE.getAppComponent();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onHandleIntent(Intent intent) {
    }
}
