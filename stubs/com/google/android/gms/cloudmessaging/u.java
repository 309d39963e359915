// Stand-in for the messenger client of Google Play services cloud messaging (an outside service).
// Google Play services are not here, so every request fails with SERVICE_NOT_AVAILABLE.
package com.google.android.gms.cloudmessaging;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.tasks.i;

import java.io.IOException;

public final class u {

    private static u instance;

    public int d;

    private u() {
    }

    public static synchronized u a(Context context) {
        if (instance == null) {
            instance = new u();
        }
        return instance;
    }

    public i<Bundle> b(q request) {
        i<Bundle> task = new i<>();
        task.a(new IOException("SERVICE_NOT_AVAILABLE"));
        return task;
    }
}
