// Stand-in for the consent form holder of Google's User Messaging Platform SDK (not served here).
// No form is ever loaded, so both references stay empty.
package com.google.android.gms.internal.consent_sdk;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;

public final class q {

    public final Executor b = command -> K.a.post(command);
    public final AtomicReference<Object> c = new AtomicReference<>();
    public final AtomicReference<Object> d = new AtomicReference<>();
}
