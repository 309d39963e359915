// Stand-in for an internal logger of the Google Mobile Ads SDK (an outside service), named by one
// of the app's merged lambda classes; messages go to the app's log.
package com.google.android.gms.internal.ads;

import android.util.Log;

public final class sI {
    private sI() {
    }

    public static void f(String tag, String message) {
        Log.d(tag, message);
    }
}
