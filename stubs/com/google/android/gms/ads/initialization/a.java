// Stand-in for InitializationStatus of the Google Mobile Ads SDK (an outside service): no
// mediation adapters are present.
package com.google.android.gms.ads.initialization;

public final class a {

    @Override
    public String toString() {
        return "InitializationStatus{adapters=[]}";
    }
}
