// Stand-in for InterstitialAd of the Yandex Mobile Ads SDK (not served here). No ad is ever
// filled, so no instance exists.
package com.yandex.mobile.ads.interstitial;

import android.app.Activity;

public interface InterstitialAd {
    void setAdEventListener(InterstitialAdEventListener listener);

    void show(Activity activity);
}
