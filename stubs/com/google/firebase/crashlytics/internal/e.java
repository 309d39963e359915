// Stand-in for the internal logger of Firebase Crashlytics (an outside service): messages go to
// the app's log.
package com.google.firebase.crashlytics.internal;

import android.util.Log;

public final class e {

    public static final e a = new e("FirebaseCrashlytics");

    private final String tag;

    private e(String tag) {
        this.tag = tag;
    }

    public void c(String message) {
        Log.d(tag, message);
    }

    public void d(String message, Throwable throwable) {
        Log.w(tag, message, throwable);
    }
}
