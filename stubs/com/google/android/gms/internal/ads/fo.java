// Stand-in for an internal builder check of the Google Mobile Ads SDK (an outside service), named by one
// of the app's merged lambda classes; it rejects a builder value that was never set.
package com.google.android.gms.internal.ads;

public final class fo {
    private fo() {
    }

    public static <T> void h(Class<T> type, T value) {
        if (value == null) {
            throw new IllegalStateException(type.getCanonicalName() + " must be set");
        }
    }
}
