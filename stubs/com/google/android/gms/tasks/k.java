// Stand-in for the obfuscated Tasks helper of Google Play services tasks: d = forException.
package com.google.android.gms.tasks;

public final class k {

    private k() {
    }

    public static i<Object> d(Exception exception) {
        i<Object> task = new i<>();
        task.a(exception);
        return task;
    }
}
