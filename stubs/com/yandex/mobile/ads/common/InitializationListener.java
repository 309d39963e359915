// Stand-in for InitializationListener of the Yandex Mobile Ads SDK (not served here).
package com.yandex.mobile.ads.common;

public interface InitializationListener {
    void onInitializationCompleted();
}
