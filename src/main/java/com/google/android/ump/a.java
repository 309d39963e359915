package com.google.android.ump;

import android.content.Context;

import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.internal.consent_sdk.G;
import com.google.android.gms.internal.consent_sdk.M;

import java.util.ArrayList;

/**
 * Built only through the nested builder; both fields are fixed once the constructor returns.
 */
public final class a {

    /** Builds an {@link a} from the collected settings. */
    public static final class a_2 {
        public final ArrayList a = new ArrayList<>();

        public int c = 0;
        public final Context b;

        /**
         * @param context {@link Context}; only its application context is kept
         */
        public a_2(@RecentlyNonNull Context context) {
            this.b = context.getApplicationContext();
        }

        /**
         * Creates the settings object. The flag is set when {@link M#a()} reports it or when the
         * identifier of this device is in the list.
         *
         * @return a new {@link a} object.
         */
        @RecentlyNonNull
        public final a a() {
            boolean testDevice;
            // The flag is false only when M.a() is false and the list lacks the value from G.a.
            if (!M.a()) {
                if (!this.a.contains(G.a(this.b))) {
                    testDevice = false;
                    return new a(testDevice, this);
                }
            }
            testDevice = true;
            return new a(testDevice, this);
        }
    }

    public final boolean a;
    public final int b;

    /** Starts a builder; callers reach the nested builder through this name. */
    @RecentlyNonNull
    public static a_2 a(@RecentlyNonNull Context context) {
        return new a_2(context);
    }

    public a(boolean testDevice, a_2 builder) {
        this.a = testDevice;
        // The int is copied here, so later writes to the builder's c do not reach this object; it
        // is 0 if never set.
        this.b = builder.c;
    }
}
