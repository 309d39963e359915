// Stand-in for SafetyNetClient of Google Play services SafetyNet (an outside service). There is no
// Google Play Protect here: app verification is off and cannot be turned on.
package com.google.android.gms.safetynet;

import android.content.Context;

import com.google.android.gms.common.api.c;
import com.google.android.gms.tasks.i;

public final class d {

    public d(Context context, a api, Object options, c.a settings) {
    }

    /** Asks to turn app verification on; the answer is always "off". */
    public i<SafetyNetApi.VerifyAppsUserResponse> d() {
        i<SafetyNetApi.VerifyAppsUserResponse> task = new i<>();
        task.b(() -> false);
        return task;
    }
}
