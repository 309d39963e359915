// Stand-in for InterstitialAdLoadCallback of the Google Mobile Ads SDK (an outside service):
// Y = onAdFailedToLoad, a0 = onAdLoaded.
package com.google.android.gms.ads.interstitial;

import com.google.android.gms.ads.j;

public abstract class b {

    public void Y(j error) {
    }

    public void a0(a ad) {
    }
}
