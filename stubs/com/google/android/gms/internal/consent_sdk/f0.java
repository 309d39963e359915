// Stand-in for the ConsentInformation implementation of Google's User Messaging Platform SDK (not
// served here). Statuses are those stored by the last info update (see j0).
package com.google.android.gms.internal.consent_sdk;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.d;

public final class f0 implements ConsentInformation {

    public final ConsentStore a;
    public final k0 b;
    public final q c;
    public final Object d = new Object();
    public final Object e = new Object();
    public boolean f;
    public boolean g;
    public d h;

    public f0(ConsentStore store, k0 loader, q forms) {
        a = store;
        b = loader;
        c = forms;
    }

    /** Whether ads may be requested: consent is not required or has been obtained. */
    public boolean a() {
        int status = getConsentStatus();
        return status == ConsentStatus.NOT_REQUIRED || status == ConsentStatus.OBTAINED;
    }

    /** Privacy options requirement status: 1 unknown, 2 not required, 3 required. */
    public int b() {
        return c() ? a.b.getInt("privacy_options_requirement_status", 1) : 1;
    }

    /** Whether an info update has been requested. */
    public boolean c() {
        synchronized (d) {
            return f;
        }
    }

    /** Clears the stored consent state and the update request, as ConsentInformation.reset() does. */
    public void reset() {
        a.b.edit().remove("consent_status").remove("privacy_options_requirement_status").apply();
        synchronized (d) {
            f = false;
        }
    }

    @Override
    public boolean canRequestAds() {
        return a();
    }

    @Override
    public int getConsentStatus() {
        return c() ? a.b.getInt("consent_status", ConsentStatus.UNKNOWN) : ConsentStatus.UNKNOWN;
    }
}
