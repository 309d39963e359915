// Stand-in for the proxy notification initialiser of Firebase Cloud Messaging (an outside
// service). Proxied notifications need Google Play services, which are not here.
package com.google.firebase.messaging;

import android.content.Context;

public final class A {

    private A() {
    }

    public static void a(Context context) {
    }
}
