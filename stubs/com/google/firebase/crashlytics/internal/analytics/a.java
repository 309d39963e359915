// Stand-in for the analytics event receiver of Firebase Crashlytics (an outside service).
package com.google.firebase.crashlytics.internal.analytics;

import android.os.Bundle;

public interface a {
    void b(Bundle params, String name);
}
