/*
 * Copies a flag and an a settings object from its mutable nested builder into final fields.
 */
package com.google.android.ump;

public final class d {

    public final boolean a;
    public final com.google.android.ump.a b;

    public d(final a builder) {
        a = builder.a;
        b = builder.b;
    }

    public static final class a {
        public boolean a;
        public com.google.android.ump.a b;

    }
}
