/*
 * Base for long-running services. Like the intent-service base, it promotes itself to foreground
 * in onCreate through a lazily built controller, and it logs creation and destruction under the
 * class tag.
 */
package com.belreren.permissions_manager.services._base;

import android.app.Service;
import android.widget.Toast;

import com.belreren.permissions_manager.common.Loggable;
import com.belreren.permissions_manager.utils.AppTools;

import kotlin.Lazy;
import kotlin.LazyKt;

public abstract class BaseService extends Service implements Loggable {
    /**
     * Built on first access, in onCreate; the factory is given this service.
     */
    public final Lazy<ForegroundServiceController> worker = LazyKt.lazy(new androidx.datastore.preferences.b(this));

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
    public final String getTAG() {
        return Loggable.TagResolver.resolveTag(this);
    }
}
