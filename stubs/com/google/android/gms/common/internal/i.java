// Stand-in for the obfuscated Preconditions helper of Google Play services basement: i =
// checkNotNull. It hands on to the library's Preconditions.
package com.google.android.gms.common.internal;

public final class i {

    private i() {
    }

    public static <T> T i(T reference) {
        return Preconditions.checkNotNull(reference);
    }
}
