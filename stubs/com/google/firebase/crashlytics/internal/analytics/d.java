// Stand-in for the Crashlytics-origin analytics logger of Firebase Crashlytics (an outside
// service): the app-exception event goes to the app's log.
package com.google.firebase.crashlytics.internal.analytics;

import android.os.Bundle;
import android.util.Log;

public final class d implements b {

    @Override
    public void a(Bundle params) {
        Log.i("FirebaseCrashlytics", "Analytics event _ae: " + params);
    }
}
