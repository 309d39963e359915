/*
 * Every method has an empty body, so a subclass overrides only the callbacks it needs and the rest
 * do nothing. No state is kept, and j0 passes nothing on from the list it receives.
 */
package androidx.arch.core.executor;

import com.google.android.gms.ads.b;
import com.lorlebex.sdk.data.AppInfo;

/**
 * Base of the full-screen ad callbacks (X: dismissed, Z: failed to show, b0: shown), of the scan
 * listeners (i0, k0 for each scanned app, l0, g0, j0 with the found apps) and of the hosts that ValueHolder and DialogHolder
 * wrap. Each callback does nothing unless a subclass overrides it.
 */
public abstract class d {
    public void X() {
    }

    public void Z(b adError) {
    }

    public void b0() {
    }

    public void i0() {
    }

    public void k0(AppInfo app) {
    }

    public void l0() {
    }

    public void g0() {
    }

    public void j0(java.util.List<AppInfo> apps) {
    }
}
