/*
 * Holds an int fixed at construction beside two static helpers that touch no instance state.
 */
package com.google.android.gms.internal.measurement;

public final class W1 {
    public final int a;

    public W1(int variant) {
        this.a = variant;
    }

    // The log tag of an object: the simple name of its class.
    public static String r(Object obj) {
        // obj must not be null, or getClass throws NullPointerException.
        return obj.getClass().getSimpleName();
    }

    // A DivKit storage step; DivKit is not available here (see the stand-ins in stubs/).
    public static void m(com.yandex.div.storage.database.e db) {
        throw new IllegalStateException("DivKit is not available");
    }
}
