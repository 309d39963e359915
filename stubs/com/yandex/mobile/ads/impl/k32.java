// Stand-in for an internal class of the Yandex Mobile Ads SDK (not served here), named by one of
// the app's merged lambda classes. No instance exists here, so its members do nothing.
package com.yandex.mobile.ads.impl;

public final class k32 {
    public static final class a {
        public static void g(a owner, String message) {
        }

        public static void f(a owner, f60 value, pu callback) {
        }
    }
}
