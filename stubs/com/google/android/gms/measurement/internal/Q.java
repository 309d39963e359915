// Stand-in for a log channel of Firebase measurement (an outside service): messages go to the
// app's log.
package com.google.android.gms.measurement.internal;

import android.util.Log;

public final class Q {

    private final int priority;

    public Q(int priority) {
        this.priority = priority;
    }

    public void a(Object arg, String message) {
        Log.println(priority, "FA", message + " " + arg);
    }

    public void b(Object arg1, String message, Object arg2) {
        Log.println(priority, "FA", message + " " + arg1 + ", " + arg2);
    }

    public void c(String message) {
        Log.println(priority, "FA", message);
    }

    public void d(String message, Object arg1, Object arg2, Object arg3) {
        Log.println(priority, "FA", message + " " + arg1 + ", " + arg2 + ", " + arg3);
    }
}
