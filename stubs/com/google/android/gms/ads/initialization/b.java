// Stand-in for OnInitializationCompleteListener of the Google Mobile Ads SDK (an outside service).
package com.google.android.gms.ads.initialization;

public interface b {
    void a(a initializationStatus);
}
