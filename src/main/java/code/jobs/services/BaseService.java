/*
 * Base for the app's services. On creation it hands the app component to the subclass's setup, so
 * dependencies exist before onStartCommand runs. getTAG is final, so every subclass tags alike.
 */
package code.jobs.services;

import android.app.Service;

import code.di.TaskFactory;
import code.utils.AppState;
import code.utils.interfaces.TaggedMarker;

import com.google.android.gms.internal.measurement.W1;

public abstract class BaseService extends Service implements TaggedMarker {
    @Override
    public void onCreate() {
        W1.r(this);
        super.onCreate();
        com.google.firebase.crashlytics.g crashlytics = AppState.crashlytics;
        // Runs after super.onCreate, so subclasses receive their TaskFactory here rather than in a
        // constructor.
        setup(AppState.AppProvider.INSTANCE.getAppComponent());
    }

    @Override
    public void onDestroy() {
        W1.r(this);
        super.onDestroy();
    }

    @Override
    public final String getTAG() {
        return W1.r(this);
    }

    public abstract void setup(TaskFactory taskFactory);
}
