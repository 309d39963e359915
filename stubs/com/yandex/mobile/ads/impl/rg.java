// Stand-in for an internal class of the Yandex Mobile Ads SDK (not served here), named by one of
// the app's merged lambda classes. No instance exists here, so its members do nothing.
package com.yandex.mobile.ads.impl;

public final class rg {
    public static void b(rg owner, m3 value) {
    }
}
