// Stand-in for SafetyNetApi of Google Play services SafetyNet (an outside service).
package com.google.android.gms.safetynet;

public interface SafetyNetApi {

    interface VerifyAppsUserResponse {
        boolean isVerifyAppsEnabled();
    }
}
