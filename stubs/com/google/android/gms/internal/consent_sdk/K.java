// Stand-in for the main-thread helper of Google's User Messaging Platform SDK (not served here).
package com.google.android.gms.internal.consent_sdk;

import android.os.Handler;
import android.os.Looper;

public final class K {

    public static final Handler a = new Handler(Looper.getMainLooper());

    private K() {
    }

    /** Throws when not called on the main thread, as the SDK's entry points require. */
    public static void a() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Method must be call on main thread.");
        }
    }
}
