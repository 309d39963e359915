// Stand-in for the emulator check of Google's User Messaging Platform SDK (not served here): an
// emulator always counts as a test device.
package com.google.android.gms.internal.consent_sdk;

import android.os.Build;

public final class M {

    private M() {
    }

    public static boolean a() {
        return Build.FINGERPRINT.startsWith("generic") || Build.FINGERPRINT.startsWith("unknown")
                || Build.MODEL.contains("google_sdk") || Build.MODEL.contains("Emulator")
                || Build.MODEL.contains("Android SDK built for x86") || "google_sdk".equals(Build.PRODUCT);
    }
}
