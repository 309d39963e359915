// Stand-in for FirebaseSessionsRegistrar of Firebase sessions (an outside service). Firebase's
// component runtime is not here, so no sessions component can be built.
package com.google.firebase.sessions;

import com.google.firebase.components.x;

public final class FirebaseSessionsRegistrar {

    private FirebaseSessionsRegistrar() {
    }

    public static Object a(x container) {
        throw new IllegalStateException("Firebase sessions are not available");
    }
}
