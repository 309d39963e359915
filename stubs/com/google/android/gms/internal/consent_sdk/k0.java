// Stand-in for the consent info loader of Google's User Messaging Platform SDK (not served here).
// Its executor runs the update tasks on the main thread.
package com.google.android.gms.internal.consent_sdk;

import java.util.concurrent.Executor;

public final class k0 {

    public final ConsentStore a;
    public final Executor c = command -> K.a.post(command);

    public k0(ConsentStore store) {
        a = store;
    }
}
