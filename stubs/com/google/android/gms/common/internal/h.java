// Stand-in for the obfuscated Objects helper of Google Play services basement: a = equal. It hands
// on to the library's Objects.
package com.google.android.gms.common.internal;

public final class h {

    private h() {
    }

    public static boolean a(Object first, Object second) {
        return Objects.equal(first, second);
    }
}
