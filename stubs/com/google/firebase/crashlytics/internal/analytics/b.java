// Stand-in for the analytics event logger of Firebase Crashlytics (an outside service).
package com.google.firebase.crashlytics.internal.analytics;

import android.os.Bundle;

public interface b {
    void a(Bundle params);
}
