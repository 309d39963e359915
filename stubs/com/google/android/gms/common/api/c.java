// Stand-in for GoogleApi.Settings of Google Play services (an outside service): a = the settings
// built from a status mapper and a looper.
package com.google.android.gms.common.api;

import android.os.Looper;

public final class c {

    private c() {
    }

    public static final class a {
        public final com.google.android.gms.ads.mediation.customevent.d a;
        public final Looper b;

        public a(com.google.android.gms.ads.mediation.customevent.d mapper, Looper looper) {
            a = mapper;
            b = looper;
        }
    }
}
