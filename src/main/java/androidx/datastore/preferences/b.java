/*
 * One Function0 that mode splits into two behaviors. Mode 0 builds a ForegroundServiceController
 * from a, and any other mode treats a as a callback. Raw types let a single invoke return either
 * the controller or Unit.
 */
package androidx.datastore.preferences;

import android.app.Service;

import com.belreren.permissions_manager.services.ForegroundServiceType;
import com.belreren.permissions_manager.services._base.ForegroundServiceController;

import code.ui.main_optimization._self.OptimizationFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Built from a service: makes the overlay service's foreground controller for it.
 * Mode 2: runs the carousel callback a once posted, unless fragment c has lost its view by then.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class b implements Function0 {
    private final Object a;
    private final int mode;
    private final Object c;

    public b(Service service) {
        // Fixes mode 0 and leaves c null; mode 0 never reads c.
        this(service, 0, null);
    }

    public b(Object a, int mode, Object c) {
        this.a = a;
        this.mode = mode;
        this.c = c;
    }

    @Override
    public Object invoke() {
        // Each call in mode 0 builds a new controller, and nothing is cached.
        if (mode == 0) {
            return new ForegroundServiceController(ForegroundServiceType.PERMISSIONS_OVERLAY, (Service) a);
        }
        // The view is checked when invoke runs, not when it was posted, so a view destroyed in
        // between skips the callback.
        if (!((OptimizationFragment) c).isViewDestroyed()) {
            ((Function0<Unit>) a).invoke();
        }
        return Unit.INSTANCE;
    }
}
