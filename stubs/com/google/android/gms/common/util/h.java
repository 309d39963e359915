// Stand-in for the obfuscated PlatformVersion helper of Google Play services basement: a =
// isAtLeastO. It hands on to the library's PlatformVersion.
package com.google.android.gms.common.util;

public final class h {

    private h() {
    }

    public static boolean a() {
        return PlatformVersion.isAtLeastO();
    }
}
